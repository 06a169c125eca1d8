#!/bin/sh
# Run by Maven before the compilers: unpacks the AARs that it copied to target/dependency, links
# the app's and their resources with aapt, and compiles the R classes into target/classes.
set -e
cd "$(dirname "$0")"
t=$PWD/target
rm -rf "$t/aar" "$t/gen"
mkdir -p "$t/aar" "$t/gen" "$t/classes" "$t/test-classes/com/android/tools"
res="-S src/main/res"
for aar in "$t"/dependency/*.aar; do
  d=$t/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$t/classes"
  if [ -d "$d/res" ]; then
    # aapt v1 reads no AAPT2-only <id name="x"/>
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' {} +
    res="$res -S $d/res"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk $res -F "$t/resources.apk" -J "$t/gen"

# Each library reads its own R; its nested classes extend the app's, which holds every symbol.
app=$t/gen/com/drarelor/tallycounter/R.java
sed -i 's/public static final class/public static class/' "$app"
types=$(sed -n 's/.*public static class \([a-z]*\) .*/\1/p' "$app")
for manifest in "$t"/aar/*/AndroidManifest.xml; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n 1)
  mkdir -p "$t/gen/$(echo "$pkg" | tr . /)"
  {
    echo "package $pkg; public final class R {"
    for type in $types; do echo "public static class $type extends com.drarelor.tallycounter.R.$type {}"; done
    echo "}"
  } > "$t/gen/$(echo "$pkg" | tr . /)/R.java"
done
javac -nowarn -d "$t/classes" $(find "$t/gen" -name R.java)
rm -rf "$t/dependency"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.apk
EOF
