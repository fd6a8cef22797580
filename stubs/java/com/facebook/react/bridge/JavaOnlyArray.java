// A small stand-in for React Native 0.63 (com.facebook.react): its bridge and JS engine need
// Android native libraries that cannot load here, so this plain-Java version has only what the app calls.
package com.facebook.react.bridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/** A ReadableArray and WritableArray on a plain Java list; numbers are kept as Double. */
public class JavaOnlyArray implements ReadableArray, WritableArray {

    private final List<Object> mBackingList = new ArrayList<>();

    /**
     * Only this empty constructor exists in the stub. The library's JavaOnlyArray also offers the
     * static factories of, from and deepClone.
     */
    public JavaOnlyArray() {
    }

    @Override
    public int size() {
        return mBackingList.size();
    }

    @Override
    public boolean isNull(int index) {
        return mBackingList.get(index) == null;
    }

    @Override
    public boolean getBoolean(int index) {
        return (Boolean) mBackingList.get(index);
    }

    @Override
    public double getDouble(int index) {
        return ((Number) mBackingList.get(index)).doubleValue();
    }

    @Override
    public int getInt(int index) {
        return ((Number) mBackingList.get(index)).intValue();
    }

    @Override
    public @Nullable String getString(int index) {
        return (String) mBackingList.get(index);
    }

    @Override
    public @Nullable ReadableArray getArray(int index) {
        return (ReadableArray) mBackingList.get(index);
    }

    @Override
    public @Nullable ReadableMap getMap(int index) {
        return (ReadableMap) mBackingList.get(index);
    }

    @NonNull
    @Override
    public ReadableType getType(int index) {
        return JavaOnlyMap.typeOf(mBackingList.get(index));
    }

    @NonNull
    @Override
    public ArrayList<Object> toArrayList() {
        ArrayList<Object> list = new ArrayList<>();
        for (Object value : mBackingList) {
            list.add(JavaOnlyMap.plain(value));
        }
        return list;
    }

    @Override
    public void pushNull() {
        mBackingList.add(null);
    }

    @Override
    public void pushBoolean(boolean value) {
        mBackingList.add(value);
    }

    @Override
    public void pushDouble(double value) {
        mBackingList.add(value);
    }

    @Override
    public void pushInt(int value) {
        mBackingList.add((double) value);
    }

    @Override
    public void pushString(@Nullable String value) {
        mBackingList.add(value);
    }

    @Override
    public void pushArray(@Nullable ReadableArray array) {
        mBackingList.add(array);
    }

    @Override
    public void pushMap(@Nullable ReadableMap map) {
        mBackingList.add(map);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof JavaOnlyArray && mBackingList.equals(((JavaOnlyArray) o).mBackingList);
    }

    @Override
    public int hashCode() {
        return mBackingList.hashCode();
    }

    @Override
    public String toString() {
        return mBackingList.toString();
    }
}
