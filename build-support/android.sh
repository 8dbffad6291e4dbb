#!/usr/bin/env bash
# Turns the AARs that maven-dependency-plugin copied to target/aar/{main,test} into
#  - class files in target/classes (main) and target/test-classes (test)
#  - R.java for the app and every library package with resources (target/generated-sources/r)
#  - a binary resource apk for Robolectric + com/android/tools/test_config.properties
set -euo pipefail
BASE=$1
TARGET=$2
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk   # Debian android-framework-res: API 29
FRAMEWORK_API=29
APP_PKG=com.syvora.feature.main
WORK=$TARGET/aar-unpacked
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

unz() { unzip -q -o "$@" || [ $? -eq 11 ]; }   # 11 = some pattern matched nothing

# 1. classes.jar (+ libs/*.jar) of each AAR -> target/aar-classes (main) and target/test-classes (test)
for scope in main test; do
  dest=$TARGET/aar-classes; [ $scope = test ] && dest=$TARGET/test-classes
  mkdir -p "$dest" "$WORK/$scope"
  for aar in "$TARGET"/aar/$scope/*.aar; do
    [ -e "$aar" ] || continue
    n=$(basename "$aar" .aar); d=$WORK/$scope/$n
    stamp=$dest/../aar-stamps-$scope/$n
    [ -f "$stamp" ] && [ "$stamp" -nt "$aar" ] && continue
    rm -rf "$d"; mkdir -p "$d"
    unz "$aar" -d "$d" classes.jar 'libs/*' 'res/*' AndroidManifest.xml R.txt 'assets/*'
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unz "$j" -d "$dest" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' 'META-INF/versions/*/module-info.class'; fi
    done
    mkdir -p "$(dirname "$stamp")"; touch "$stamp"
  done
done

# target/classes starts each build as a fresh copy of the AAR classes: kapt (Hilt) must not see the
# app's own classes from the previous build, or it skips generating the component.
rm -rf "$TARGET/classes"; cp -r "$TARGET/aar-classes" "$TARGET/classes"

# 2. library res, rewritten for aapt v1 (see aapt1-res-filter.py)
RES=$WORK/res-filtered
rm -rf "$RES"; mkdir -p "$RES"
LIBRES=(); PKGS=()
for d in "$WORK"/main/*/; do
  if [ -s "$d/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
  if [ -d "$d/res" ]; then LIBRES+=("$d/res"); fi
done
python3 "$BASE/build-support/aapt1-res-filter.py" $FRAMEWORK_API "$RES" "${LIBRES[@]}"
S_ARGS=()
for r in "$RES"/*/; do S_ARGS+=(-S "$r"); done

# 3. aapt: R.java for app + library packages, resource apk
GEN=$TARGET/generated-sources/r
rm -rf "$GEN"; mkdir -p "$GEN" "$TARGET/android"
EXTRA=$(IFS=:; echo "${PKGS[*]}")
set -x
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${S_ARGS[@]}" \
  -I "$FRAMEWORK" \
  --extra-packages "$EXTRA" \
  -J "$GEN" \
  -F "$TARGET/android/resources.ap_"
{ set +x; } 2>/dev/null

# assets go in uncompressed (AssetManager.openFd needs that); aapt v1 refuses some of their Korean file names
python3 - "$TARGET/android/resources.ap_" "$BASE/src/main/assets" <<'PY'
import os, sys, zipfile
with zipfile.ZipFile(sys.argv[1], 'a', zipfile.ZIP_STORED) as z:
    for root, _, files in os.walk(sys.argv[2]):
        for f in files:
            p = os.path.join(root, f)
            z.write(p, 'assets/' + os.path.relpath(p, sys.argv[2]))
PY

python3 "$BASE/build-support/r-filter.py" "$GEN" "$WORK"/main/*/

# 4. tell Robolectric where the manifest and binary resources are
mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$TARGET/android/resources.ap_
android_custom_package=$APP_PKG
PROPS
