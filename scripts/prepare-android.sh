#!/usr/bin/env bash
# Build step run by Maven at generate-sources (argument: the JDK's home).
# Puts the classes of the AARs that Maven copied into target/aars on the class path, makes R
# with Debian's aapt from src/main/res and the AARs' resources, tells Robolectric where the
# manifest and resources are, and builds native-lib for this machine.
set -euo pipefail
java_home=$1
t=$PWD/target
rm -rf "$t/aar"
mkdir -p "$t/aar" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r" "$t/android" "$t/native"

res=() packages=()
for aar in "$t"/aars/main/*.aar "$t"/aars/test/*.aar; do
    d=$t/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    case $aar in */main/*) out=$t/classes ;; *) out=$t/test-classes ;; esac
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" '*.class' -d "$out" || [ $? = 11 ]; fi
    done
    if [ "$out" = "$t/classes" ] && [ -d "$d/res" ]; then
        # aapt v1 does not read the <id name="x"/> shorthand.
        find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
        res+=(-S "$d/res")
    fi
    if [ -s "$d/R.txt" ]; then
        packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    fi
done

manifest=$PWD/src/main/AndroidManifest.xml
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$manifest" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$t/generated-sources/r" -F "$t/android/resources.ap_" \
    -S src/main/res "${res[@]}" --extra-packages "$extra"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$manifest
android_resource_apk=$t/android/resources.ap_
android_custom_package=ncert.cbse.classes.sanskrit.book.pdf
EOF

gcc -shared -fPIC -I"$java_home/include" -I"$java_home/include/linux" \
    -o "$t/native/libnative-lib.so" src/main/cpp/native-lib.c
