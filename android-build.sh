#!/usr/bin/env bash
# Maven puts no AAR on a class path and has no aapt step: this unpacks the AARs that
# dependency:build-classpath listed into target/classes (test-only ones into target/test-classes),
# makes R and target/resources.ap_ with Debian's aapt, and writes Robolectric's test_config.
set -euo pipefail
cd "$(dirname "$0")"
t=target
stamp=$t/android.stamp
if [ -f $stamp ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml pom.xml "$0" -newer $stamp | head -1)" ]; then
    exit 0
fi
rm -rf $t/aars $t/generated-sources/r
mkdir -p $t/aars $t/classes $t/test-classes/com/android/tools $t/generated-sources/r $t/tmp
main=$(tr ':' ' ' < $t/aars-main.txt)
res=(-S src/main/res)
pkgs=()
for aar in $(tr ':' ' ' < $t/aars-test.txt); do
    d=$t/aars/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$d"
    out=$t/test-classes
    case " $main " in *" $aar "*) out=$t/classes ;; esac
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d $out -x 'META-INF/*'
    done
    [ "$out" = $t/classes ] || continue
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    if [ -d "$d/res" ]; then
        # aapt 1 rejects <id name=".."/> and knows no android:lStar (API 31).
        find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E \
            -e 's#<id name="([^"]+)"\s*/>#<item name="\1" type="id"/>#g' -e '/<attr name="android:lStar"/d' {} +
        res+=(-S "$d/res")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $t/resources.ap_
core=$t/generated-sources/r/androidx/core/R.java
sed -i -E 's#(public static final int ColorStateListItem_lStar=([0-9]+);)#\1 public static final int ColorStateListItem_android_lStar=\2;#' $core
cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.syrator.scanning
EOF
touch $stamp
