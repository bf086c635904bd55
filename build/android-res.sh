#!/bin/bash
# Unpacks the AARs that Maven copied to target/aars (classes onto the classpath in target/classes),
# rewrites their resources into the form Debian's aapt 1 reads, and compiles the app's and the
# libraries' resources in one aapt run: R.java for every package, and the resources file that
# Robolectric loads (named in com/android/tools/test_config.properties).
set -e
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
for f in $T/aars/*.aar; do
    d=$T/aar/$(basename "$f" .aar)
    unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d $T/classes
    done
done
# <id name> becomes <item type="id">; a re-declared android: attribute loses its format.
for f in $(grep -rl -E '<id |<attr format="[^"]*" name="android:' $T/aar --include=*.xml); do
    perl -0pi -e 's/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g; s/<attr format="[^"]*" name="(android:[^"]+)"/<attr name="$1"/g' "$f"
done
# Declare each id of a library's R.txt that its values lack (its layouts may refer to them).
res=() pkgs=()
for d in $T/aar/*; do
    [ -d "$d/res" ] || continue
    res+=(-S "$d/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    [ -f "$d/R.txt" ] || continue
    mkdir -p "$d/res/values"
    have=$(cat "$d"/res/values/*.xml 2>/dev/null | grep -oE 'type="id" name="[^"]+"|name="[^"]+" type="id"' | grep -oE 'name="[^"]+"' | cut -d'"' -f2 | sort -u)
    { echo '<resources>'; awk '$2=="id"{print $3}' "$d/R.txt" | sort -u | comm -23 - <(echo "$have") | sed 's/.*/<item type="id" name="&"\/>/'; echo '</resources>'; } > "$d/res/values/zz_ids.xml"
done
# ViewDataBinding reads androidx.databinding.library.R.id.dataBinding.
pkgs+=(androidx.databinding.library)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I $FRAMEWORK -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$extra"
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.app.sefamerve
PROPS
