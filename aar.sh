#!/bin/sh
# Build step run by Maven (exec-maven-plugin, generate-sources). Unpacks the AARs that Maven copied to target/aars, puts their classes on the class path
# (target/classes), and links all resources with Debian's aapt into R classes and one resource APK.
set -e
T=target; X=$T/aars-x; rm -rf $X; mkdir -p $X $T/classes $T/generated-sources/r
S=""; P=""
for a in $T/aars/*.aar; do
  n=$(basename "$a" .aar); mkdir -p $X/$n; unzip -q -o "$a" -d $X/$n
  [ -f $X/$n/classes.jar ] && unzip -q -o $X/$n/classes.jar -d $T/classes -x 'META-INF/*' 2>/dev/null || true
  [ -f $X/$n/classes.jar ] && unzip -q -o $X/$n/classes.jar 'META-INF/*.kotlin_module' -d $T/classes 2>/dev/null || true
  for j in $X/$n/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $T/classes -x 'META-INF/*' 2>/dev/null || true; done
  if [ -d $X/$n/res ]; then
    S="$S -S $X/$n/res"
    P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $X/$n/AndroidManifest.xml | head -1)"
  fi
done
# aapt (v1) reads <item type="id"> only, and links against API 29, which lacks android:lStar: its styleable slot becomes a
# local attr android_lStar, so the compiled androidx code finds R.styleable.ColorStateListItem_android_lStar.
find $X -path '*/res/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g; s@<attr format="[^"]*" name="android:@<attr name="android:@g; s@<attr name="android:lStar"/>@<attr name="android_lStar" format="float"/>@; /android:lStar/d' {} +
# aapt v1 wants @+id for an id first named later in a file, and each attr once per declare-styleable.
find $X -path '*/res/layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
find $X -path '*/res/values*' -name '*.xml' -exec python3 -c '
import re,sys
for p in sys.argv[1:]:
    s=open(p).read()
    def dedupe(m):
        seen=set(); out=[]
        for line in m.group(0).split("\n"):
            a=re.search(r"<attr name=\"([^\"]+)\"\s*/>",line)
            if a and a.group(1) in seen: continue
            if a: seen.add(a.group(1))
            out.append(line)
        return "\n".join(out)
    t=re.sub(r"<declare-styleable[^>]*>.*?</declare-styleable>",dedupe,s,flags=re.S)
    if t!=s: open(p,"w").write(t)
' {} +
# R for the app package (the manifest's), for each own package the code imports R from, and for the HeyTap
# push stand-in (com.heytap.mcssdk);
# com.ixroro.facedetect keeps the R.java that the sources hold.
OWN=com.ixroro.business.core:com.ixroro.business.widget:com.ixroro.business.apphome:com.ixroro.router:com.talriren.omaplib:com.heytap.mcssdk
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets $S \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$OWN$P"
mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(pwd)/$T/resources.ap_
android_custom_package=com.talriren.oreolib
P
