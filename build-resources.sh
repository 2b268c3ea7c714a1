#!/usr/bin/env bash
# Run by the pom before compile: unpacks the AARs' classes into target/classes, compiles the app's
# and the AARs' resources with aapt into R sources ($1) and target/resources.ap_, and tells
# Robolectric where they are.
set -euo pipefail
gen=$1
target=$PWD/target
rm -rf "$target/aar-unpacked"
mkdir -p "$target/aar-unpacked" "$gen" "$target/classes" "$target/test-classes/com/android/tools"
res=() packages=()
for aar in "$target"/aar/*.aar; do
    dir=$target/aar-unpacked/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d "$target/classes"; fi
    if [ -d "$dir/res" ]; then
        # aapt v1 rejects <id name="..."/>; the same id as an item
        if [ -f "$dir/res/values/values.xml" ]; then
            sed -i 's|<id name="\([^"]*\)"\s*/>|<item name="\1" type="id"/>|g' "$dir/res/values/values.xml"
        fi
        res+=(-S "$dir/res")
    fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPERTIES
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.beltanex.welronia
PROPERTIES
