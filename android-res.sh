#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin has copied
# every AAR dependency (all scopes) to target/aar. It
#  1. unzips each AAR, and its classes.jar + libs/*.jar into target/classes, which is on the
#     compile, test and run class paths;
#  2. runs Debian's aapt (v1) over src/main/res + every AAR's res: R classes for the app package
#     and for every AAR package, compiled straight into target/classes, and target/app.ap_
#     (resources.arsc + binary manifest + res/), the "APK" Robolectric loads resources from;
#  3. writes com/android/tools/test_config.properties, Robolectric's build-system hook, on the
#     class path, pointing at that .ap_.
set -euo pipefail
cd "$(dirname "$0")"
T=${ANDROID_RES_OUT:-$PWD/target}
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $FW ] || { echo "need: apt-get install aapt android-framework-res" >&2; exit 1; }
rm -rf "$T/aar-x" "$T/r" && mkdir -p "$T/aar-x" "$T/r" "$T/classes/com/android/tools"
res=(-S src/main/res) pkgs=()
# the app's own modules whose R classes the code imports (aspectj, buildinfo, inteceptor R are checked in)
OWN="com.qx.wz.lab com.qx.wz.base com.qx.wz.utils com.qx.wz.imagepicker com.qx.wz.res com.qx.wz.jsbridge"
for aar in "$T"/aar/*.aar; do
  d=$T/aar-x/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi
  done
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
rm -f "$T/classes/module-info.class"
# arouter-api is built on the support library: jetify it, as the app's Gradle build does
java -cp "$T/jetify/*" jetify.java "$T/classes" com/alibaba/android/arouter
# AAR res is made for aapt2 and a newer framework; make it acceptable to aapt v1 / API 29:
#  <id name=x/> -> <item type=id>; no format= on android: attrs; android:lStar (API 31) becomes a
#  local attr android_lStar, so R.styleable.ColorStateListItem_android_lStar still exists;
#  percent <dimen> -> fraction item; @id/x used above its @+id/x -> @+id/x; drop -v30+ folders
#  (they name API 30+ framework resources).
find "$T/aar-x" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#g' \
  -e 's#<dimen name="([^"]*)">([0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
find "$T/aar-x" -path '*/res/*' -not -path '*/res/values*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
find "$T/aar-x" -path '*/res/*' -type d -regex '.*-v3[0-9]' -prune -exec rm -rf {} +
# aapt v1 can't take an attr with enum/flag values defined by two libraries (support-compat and
# androidx.core both define fontStyle...): keep the first, make the others plain references.
python3 - "${res[@]}" <<'PY'
import pathlib, re, sys
seen = set()
for d in sys.argv[2::2]:
    for f in sorted(pathlib.Path(d).glob('values*/*.xml')):
        def once(m):
            if m[2] in seen and not m[2].startswith('android:'): return '<attr name="%s"/>' % m[2]
            seen.add(m[2]); return m[0]
        s = f.read_text(encoding='utf-8')
        t = re.sub(r'<attr\s([^>]*?)name="([^"]+)"([^>/]*)>(.*?)</attr>', once, s, flags=re.S)
        if t != s: f.write_text(t, encoding='utf-8')
PY
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets -I $FW \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" $OWN | sed '/^$/d' | sort -u | paste -sd: -)" -J "$T/r" -F "$T/app.ap_"
javac -nowarn -encoding UTF-8 -d "$T/classes" $(find "$T/r" -name R.java)
echo "android_resource_apk=$T/app.ap_" > "$T/classes/com/android/tools/test_config.properties"
# the stand-in for the DX white box's native library (stubs/native), on surefire's java.library.path
JH=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
mkdir -p "$T/native"
gcc -shared -fPIC -I"$JH/include" -I"$JH/include/linux" -o "$T/native/libDXWhiteBoxComm-2.2.6.so" stubs/native/dxwhitebox.c
