package com.obrevo.android.cht;

import androidx.annotation.Nullable;

import com.dx.cht.a.b;

import java.util.Map;

/**
 * The channel written into the APK signature block, with its extra fields.
 */
public class ChannelInfo {

    private final String channel;
    private final Map<String, String> extraInfo;

    public ChannelInfo(b block) {
        this.channel = block == null ? null : block.a();
        this.extraInfo = block == null ? null : block.b();
    }

    @Nullable
    public String getChannel() {
        return channel;
    }

    @Nullable
    public Map<String, String> getExtraInfo() {
        return extraInfo;
    }
}
