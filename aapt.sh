#!/usr/bin/env bash
# Run by Maven in generate-sources (see pom.xml), from the project's root. Maven puts no AAR on a
# class path: this unpacks the AARs that copy-dependencies left in <target>/aar/compile and
# <target>/aar/test, puts their classes into the main and test class folders, and has
# Debian's aapt make the R classes and the resource apk (assets included) that Robolectric loads
# through com/android/tools/test_config.properties.
# Arguments: the target folder, the classes folder, the test classes folder, the R sources folder.
set -e
target=$1 classes=$2 testClasses=$3 gen=$4
res=() pkgs=()

unpack() { # the folder of .aar files, the folder for their classes
    for aar in "$1"/*.aar; do
        if [ ! -e "$aar" ]; then continue; fi
        dir=${aar%.aar}
        mkdir -p "$dir" "$2"
        (cd "$dir" && jar xf "$aar")
        if [ -f "$dir/classes.jar" ]; then (cd "$2" && jar xf "$dir/classes.jar"); fi
        if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
        if [ -s "$dir/R.txt" ]; then
            pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
        fi
    done
}

unpack "$target/aar/compile" "$classes"
unpack "$target/aar/test" "$testClasses"
mkdir -p "$gen" "$testClasses/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J "$gen" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$target/resources.ap_"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n' \
    "$target/resources.ap_" "$PWD/src/main/AndroidManifest.xml" net.soldavik.knots.paperplanes \
    > "$testClasses/com/android/tools/test_config.properties"
