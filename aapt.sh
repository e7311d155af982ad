#!/usr/bin/env bash
# Run by pom.xml before compiling. Unpacks the AARs that the dependency plugin copied to
# target/aar, puts their classes in target/classes, and has aapt make R.java for the app and for
# each AAR's package, and the resource apk that Robolectric loads (test_config.properties).
set -e
T=target
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
S=
P=
for a in $T/aar/*.aar; do
    d=${a%.aar}
    rm -rf $d
    unzip -qo $a -d $d
    unzip -qo $d/classes.jar -d $T/classes -x 'META-INF/*'
    if [ -d $d/res ]; then S="$S -S $d/res"; fi
    P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages ${P#:}
cat > $T/test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.ixrinia.imagetextmaker
END
