#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aars (compile) and target/test-aars (test), puts
# their classes on the matching class path, and links the app's and the libraries' resources with
# aapt into R classes and target/resources.ap_, which Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/../.."
t=target
mkdir -p $t/aar $t/classes $t/test-classes $t/generated-sources/r
# unpack AAR CLASSES_DIR: unzips the AAR once and puts its jars' classes into CLASSES_DIR.
unpack() {
    d=$t/aar/$(basename "$1" .aar)
    [ -d "$d" ] && return
    unzip -qo "$1" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d "$2"
    done
    # This aapt takes no <id name="X"/> in values files.
    [ -d "$d/res" ] || return 0
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
}
res=()
pkgs=()
for f in $t/aars/*.aar; do
    unpack "$f" $t/classes
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    [ -d "$d/res" ] && res+=(-S "$d/res")
done
for f in $t/test-aars/*.aar; do
    [ -f "$t/aars/$(basename "$f")" ] || unpack "$f" $t/test-classes
done
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${res[@]}" -J $t/generated-sources/r -F $t/resources.ap_
