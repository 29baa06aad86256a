#!/usr/bin/env bash
# Android build steps that Maven has no plugin for, run by exec-maven-plugin in generate-sources.
# Maven puts no AAR on a class path, so each AAR's classes are unpacked into the output directory
# (Jetifier first maps material-dialogs, a support-library build, to AndroidX); Robolectric's AARs
# become jars that surefire adds. Then Debian's aapt over src/main/res and the AARs' res writes the
# R classes (the app's and each library package's), the resource package that Robolectric loads,
# and Robolectric's test_config.properties.
set -euo pipefail
aars=$1 sources=$2 target=$3 framework=$4 repo=$5 classes=$6
here=$(pwd)

for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  # unzip exits with 11 for an AAR that has no res/
  [ -d "$dir" ] || { mkdir -p "$dir" && { unzip -qo "$aar" classes.jar 'res/*' AndroidManifest.xml -d "$dir" || [ $? = 11 ]; }; }
done

for aar in "$target"/aar-test/*.aar; do
  [ -f "${aar%.aar}.jar" ] || unzip -p "$aar" classes.jar > "${aar%.aar}.jar"
done

# material-dialogs and its materialprogressbar
for md in "$aars"/core-0.9.6.0 "$aars"/library-1.4.2; do
if [ ! -f "$md/.jetified" ]; then
  jars=$(ls "$repo"/com/android/tools/build/jetifier/jetifier-{core,processor}/1.0.0-beta10/*.jar \
    "$repo"/org/ow2/asm/asm*/8.0.1/*.jar "$repo"/org/jdom/jdom2/2.0.6/*.jar \
    "$repo"/com/google/code/gson/gson/2.8.0/*.jar "$repo"/org/jetbrains/kotlin/kotlin-stdlib/1.3.71/*.jar | tr '\n' :)
  java -cp "$jars" tools/Jetify.java "$md.aar" "$md-jetified.aar"
  rm -rf "$md" && mkdir -p "$md" && unzip -qo "$md-jetified.aar" classes.jar 'res/*' AndroidManifest.xml -d "$md"
  rm "$md-jetified.aar" "$aars/.classes" -f && touch "$md/.jetified"
fi
done

if [ ! -f "$aars/.classes" ]; then
  mkdir -p "$classes"
  for jar in "$aars"/*/classes.jar; do unzip -qo "$jar" -d "$classes" -x 'META-INF/*'; done
  touch "$aars/.classes"
fi

res=(-S src/main/res)
packages=()
for dir in "$aars"/*/; do
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
mkdir -p "$target/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" -I "$framework" \
  --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)" -J "$target/r" -F "$target/resources.ap_"
# The libraries' R classes are compiled here, beside their classes; the app's R joins the sources.
app=com/torberio/eperpuswl/id/penabur/smpk
mkdir -p "$sources/$app" && mv "$target/r/$app/R.java" "$sources/$app/R.java"
javac -nowarn -d "$classes" $(find "$target/r" -name R.java)

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$here/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$here/src/main/assets
android_custom_package=com.torberio.eperpuswl.id.penabur.smpk
PROPS
