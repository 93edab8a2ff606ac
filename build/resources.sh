#!/usr/bin/env bash
# Copies the sources to compile, puts the AARs' classes on the class path and makes R and the resource APK with aapt2.
#   target/aars/*.aar       -> classes.jar and libs/*.jar unpacked into target/aar-classes, copied to target/classes
#   target/aars-test/*.aar  -> the same into target/test-classes (test-only AARs)
#   src/main/res + each AAR's res, linked against android-all 13's framework resources
#   -> target/generated-sources/r (R.java for the app and every AAR package)
#   -> target/resources.apk, named in com/android/tools/test_config.properties for Robolectric
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
work=$target/res-work
# the sources to compile: src/main/java less the files named in not-compiling.txt
rm -rf "$target/app-src"
cp -a "$base/src/main/java" "$target/app-src"
while IFS= read -r f; do
  if [ -n "$f" ]; then rm -f "$target/app-src/$f"; fi
done < "$base/not-compiling.txt"

# the tests inline R's values: drop classes compiled against an earlier R, so that they are compiled again
rm -rf "$target/test-classes"
mkdir -p "$work/flat" "$work/aar" "$target/aar-classes" "$target/test-classes" "$target/generated-sources/r"

unpack_classes() { # aar dir-to-unpack-into
  local aar=$1 into=$2 tmp
  tmp=$(mktemp -d)
  unzip -qo "$aar" 'classes.jar' 'libs/*.jar' -d "$tmp" 2>/dev/null || true
  for j in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    # an empty classes.jar (the instabug umbrella AAR's) has nothing to unpack
    if [ -f "$j" ] && unzip -Z1 "$j" >/dev/null 2>&1; then unzip -qo "$j" -d "$into" -x 'META-INF/*' 2>/dev/null || unzip -qo "$j" -d "$into"; fi
    # Kotlin finds an AAR's top-level functions only through its module file
    if [ -f "$j" ]; then unzip -qo "$j" 'META-INF/*.kotlin_module' -d "$into" 2>/dev/null || true; fi
  done
  rm -rf "$tmp"
}

packages=()
flats=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$work/aar/$name
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" 'res/*' 'AndroidManifest.xml' -d "$dir" 2>/dev/null || true
    unpack_classes "$aar" "$target/aar-classes"
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      aapt2 compile --dir "$dir/res" -o "$dir/res.zip"
    fi
    touch "$dir/.done"
  fi
  [ -f "$dir/res.zip" ] && flats+=(-R "$dir/res.zip")
  if [ -f "$dir/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && [ -f "$dir/res.zip" ] && packages+=("$pkg")
  fi
done
for aar in "$target"/aars-test/*.aar; do
  [ -f "$aar" ] || continue
  [ -f "$target/aars/$(basename "$aar")" ] && continue
  unpack_classes "$aar" "$target/test-classes"
done
# the AARs' own R classes give way to the ones linked here; classes compiled before are dropped
find "$target/aar-classes" \( -name 'R.class' -o -name 'R$*.class' \) -delete
rm -rf "$target/classes"
cp -a "$target/aar-classes" "$target/classes"
# the compiler builds only sources newer than their classes: an AAR class at a source's path must not hide it
find "$target/app-src" -type f -exec touch {} +

# android-all 13's framework resources, repacked stored, so that aapt2 can read them
fw=$target/framework/android13.apk
if [ ! -f "$fw" ]; then
  tmp=$(mktemp -d)
  (cd "$tmp" && unzip -qo "$target/framework/android-all-13.jar" resources.arsc AndroidManifest.xml && jar cf0M "$fw" resources.arsc AndroidManifest.xml)
  rm -rf "$tmp"
fi

rm -f "$work/app.zip"
if [ -d "$base/src/main/res" ]; then
  aapt2 compile --dir "$base/src/main/res" -o "$work/app.zip"
fi
# com.app.dream11 is the app's own code package: its data binding mapper reads com.app.dream11.R
packages+=(com.app.dream11)
# com.alralin.commons is the payments SDK's resource package: its screens read com.alralin.commons.R
packages+=(com.alralin.commons)
# common is the package of the OTP helper view's R
packages+=(common)
# core is the package of the card consent view's R
packages+=(core)
# com.lib.dreampay is the payments screens' resource package: the UPI and card screens read com.lib.dreampay.R
packages+=(com.lib.dreampay)
# support is the package of the card entry screen's R (AddCardFragment, CardActivity)
packages+=(support)
# com.alneren.video is the video player SDK's resource package: its session handler reads com.alneren.video.R
packages+=(com.alneren.video)
# shared is the package of the React screens' R (D11ReactActivity)
packages+=(shared)
# com.dream.sports.provider is the partner sign-in screen's R (AuthProviderActivity)
packages+=(com.dream.sports.provider)
# com.ixtelin.androidsdk.plugins.survey is the survey plugin's R, whose view-tag id the binding adapters read
packages+=(com.ixtelin.androidsdk.plugins.survey)
# com.instabug.all is the package the mobile-verify sheet reads Material's bottom-sheet id from
packages+=(com.instabug.all)
# internal is the package of the Plotline widget's R (so.plotline.insights.PlotlineWidget)
packages+=(internal)
extra=$(IFS=:; echo "${packages[*]}")
rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
aapt2 link -I "$fw" --manifest "$base/src/main/AndroidManifest.xml" --auto-add-overlay \
  --no-version-vectors --warn-manifest-validation --allow-reserved-package-id -A "$base/src/main/assets" \
  --stable-ids "$base/build/stable-ids.txt" \
  --java "$target/generated-sources/r" ${extra:+--extra-packages "$extra"} \
  -o "$target/resources.apk" "${flats[@]}" -R "$work/app.zip"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.apk
android_merged_assets=$base/src/main/assets
android_custom_package=com.app.dream11Pro
PROPS
