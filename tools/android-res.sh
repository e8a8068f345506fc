#!/usr/bin/env bash
# Called by pom.xml (generate-sources). Maven copies the AARs to target/aars; this unpacks them,
# puts their classes on the class path (target/classes, test ones in target/test-classes) and
# builds R and the resource package (target/resources.ap_) with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

unpack() { # $1 = folder of .aar files, $2 = classes folder
    for a in "$1"/*.aar; do
        d="$T/aar/$(basename "$a" .aar)"
        [ -d "$d" ] && continue
        unzip -qo "$a" -d "$d"
        for j in "$d"/classes.jar "$d"/libs/*.jar; do
            [ -f "$j" ] && unzip -qo "$j" -d "$2"
        done
        rm -f "$2/module-info.class"
        # Debian's aapt 1 reads these aapt2-era forms only after small rewrites.
        [ -d "$d/res" ] || continue
        find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
            -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
        find "$d/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    done
}
unpack "$T/aars/main" "$T/classes"
unpack "$T/aars/test" "$T/test-classes"

# framework-res.apk is API 29; androidx.core uses android:lStar (API 31), declared here.
L="$T/lstar"
mkdir -p "$L/res/values"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$L/AndroidManifest.xml"
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' > "$L/res/values/values.xml"
aapt package -f -x -M "$L/AndroidManifest.xml" -S "$L/res" -F "$L/lstar.apk" 2> >(grep -v 'ResourceType W' >&2)

# Nothing to do when the resource package is newer than every input.
if [ -f "$T/resources.ap_" ] && [ -z "$(find src/main/res src/main/assets src/main/AndroidManifest.xml "$T/aars" -newer "$T/resources.ap_" -print -quit)" ]; then
    exit 0
fi
res=() pkgs=()
for d in "$T"/aar/*/; do
    grep -q . "$d/R.txt" 2>/dev/null || [ -d "$d/res" ] || continue
    [ -d "$d/res" ] && res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I "$FW" -I "$L/lstar.apk" -J "$T/generated-sources/r" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$T/resources.ap_" 2> >(grep -v 'ResourceType W\|libpng warning' >&2)
echo "android_resource_apk=$PWD/$T/resources.ap_" > "$T/test-classes/com/android/tools/test_config.properties"
