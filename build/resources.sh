#!/usr/bin/env bash
# Run by Maven at generate-sources, from the project's root. Unpacks the AARs that copy-dependencies
# left in target/aar (classes into the class folders, res/ for aapt), has Debian's aapt build R and
# the resource package, and writes the file through which Robolectric finds the app.
set -euo pipefail
out=target
framework=/usr/share/android-framework-res/framework-res.apk
res=()
packages=()

unpack() { # unpack AAR CLASSES_DIR: the AAR into $dir, its jars into CLASSES_DIR
    dir=$out/aar/unpacked/$(basename "$1" .aar)
    rm -rf "$dir"
    mkdir -p "$dir"
    unzip -q -o "$1" -d "$dir"
    mkdir -p "$2"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$2"; fi
    done
}

# The app's own libraries: classes for the app, resources and an R class each.
for aar in "$out"/aar/compile/*.aar; do
    unpack "$aar" "$out/classes"
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -n 1 | cut -d '"' -f 2)")
done
# Robolectric's own AARs (androidx.test and the like): classes for the tests only.
for aar in "$out"/aar/test/*.aar; do unpack "$aar" "$out/test-classes"; done

mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -I "$framework" -S src/main/res "${res[@]}" -A src/main/assets \
    -J "$out/generated-sources/r" -F "$out/resources.ap_" \
    --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd :)"

mkdir -p "$out/test-classes/com/android/tools"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
    "$PWD/src/main/AndroidManifest.xml" "$PWD/$out/resources.ap_" \
    app.meltatia.com.br.redacaoenemagentesinterventores > "$out/test-classes/com/android/tools/test_config.properties"
