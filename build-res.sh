#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin has
# copied the AAR files to target/aar-files/{main,test}/<artifactId>.aar.
#
#  1. extracts every AAR to target/aar/<name>/; classes.jar (+ libs/*.jar) of main AARs go into
#     target/classes, of test AARs into target/test-classes (Maven puts no AAR on a class path)
#  2. copies each library res/ to target/aar-res/<name>/ and patches it for aapt v1 + API-29 framework
#  3. runs aapt v1: R.java for the app and every library package (--extra-packages) into
#     target/generated-sources/aapt, and the compiled resources into target/resources.ap_
#  4. writes com/android/tools/test_config.properties into target/test-classes for Robolectric
#
# Needs: aapt and android-framework-res (Debian packages), unzip (or the JDK's jar), perl.
set -euo pipefail

BASEDIR=${BASEDIR:-$(cd "$(dirname "$0")" && pwd)}
BUILD_DIR=${BUILD_DIR:-$BASEDIR/target}
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
FRAMEWORK_API=29                      # API level of that framework-res.apk
APP_PACKAGE=com.dranetia.kotdisplay
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res
APP_ASSETS=$BASEDIR/src/main/assets

AAR_FILES=$BUILD_DIR/aar-files
AAR_DIR=$BUILD_DIR/aar
RES_DIR=$BUILD_DIR/aar-res
GEN_DIR=$BUILD_DIR/generated-sources/aapt
RES_APK=$BUILD_DIR/resources.ap_
CLASSES=$BUILD_DIR/classes
TEST_CLASSES=$BUILD_DIR/test-classes

command -v "$AAPT" >/dev/null || { echo "build-res.sh: '$AAPT' not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "build-res.sh: $FRAMEWORK_RES missing (apt-get install android-framework-res)" >&2; exit 1; }

# unzip archive $1 into dir $2, leaving out the jar manifest
unz() {
  mkdir -p "$2"
  if command -v unzip >/dev/null; then
    unzip -q -o "$1" -d "$2"
  else
    local abs; abs=$(cd "$(dirname "$1")" && pwd)/$(basename "$1")
    (cd "$2" && jar xf "$abs")
  fi
  rm -f "$2/META-INF/MANIFEST.MF"
}

# ---- 1. extract AARs -------------------------------------------------------------------------
rm -rf "$AAR_DIR"; mkdir -p "$AAR_DIR" "$CLASSES" "$TEST_CLASSES"
MAIN_LIBS=()
for scope in main test; do
  [ -d "$AAR_FILES/$scope" ] || continue
  out=$CLASSES; [ $scope = test ] && out=$TEST_CLASSES
  for aar in "$AAR_FILES/$scope"/*.aar; do
    name=$(basename "$aar" .aar)
    unz "$aar" "$AAR_DIR/$name"
    for jar in "$AAR_DIR/$name/classes.jar" "$AAR_DIR/$name"/libs/*.jar; do
      [ -f "$jar" ] && unz "$jar" "$out"
    done
    [ $scope = main ] && MAIN_LIBS+=("$name")
  done
done

# ---- 2. patched copies of library res/ ---------------------------------------------------------
# android: attributes the API-29 framework-res.apk defines
FW_ATTRS=$BUILD_DIR/framework-attrs.txt
"$AAPT" dump resources "$FRAMEWORK_RES" | grep -oE 'android:attr/[A-Za-z0-9_]+' | sed 's#^android:attr/##' | sort -u > "$FW_ATTRS"

rm -rf "$RES_DIR"; mkdir -p "$RES_DIR"
RES_ARGS=(-S "$APP_RES")
EXTRA_PKGS=()
for name in "${MAIN_LIBS[@]}"; do
  lib=$AAR_DIR/$name
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -1)
  # a library needs its R class when its R.txt is not empty (its code reads its own R fields)
  [ -s "$lib/R.txt" ] && EXTRA_PKGS+=("$pkg")
  [ -d "$lib/res" ] && [ -n "$(find "$lib/res" -type f -print -quit)" ] || continue
  res=$RES_DIR/$name
  cp -r "$lib/res" "$res"

  # (a) drop configurations newer than the framework: values-v31, color-v31, ... refer to
  #     framework resources aapt cannot see in API-29 framework-res.apk
  for d in "$res"/*; do
    v=$(basename "$d" | grep -oE -- '-v[0-9]+$' | tr -dc 0-9 || true)
    if [ -n "$v" ] && [ "$v" -gt "$FRAMEWORK_API" ]; then rm -rf "$d"; fi
  done

  # (b) aapt1 rejects a format on android: attributes inside <declare-styleable>
  #     (constraintlayout 2.x: <attr format="..." name="android:xxx"/>)
  find "$res" -path '*/values*' -name '*.xml' -exec perl -pi -e '
      s/<attr\s+format="[^"]*"\s+name="(android:[^"]+)"/<attr name="$1"/g;
      s/<attr\s+name="(android:[^"]+)"\s+format="[^"]*"/<attr name="$1"/g' {} +

  # (c) android: attributes unknown to the API-29 framework (androidx.core >= 1.7:
  #     <attr name="android:lStar"/> in styleable ColorStateListItem) become a private attribute
  #     "android_lStar": aapt still emits R.styleable.ColorStateListItem_android_lStar (the name
  #     the library code reads), with its own index, which no XML ever sets
  for a in $(grep -rhoE '<attr name="android:[A-Za-z0-9_]+"' "$res" --include='*.xml' | sed 's/.*android://; s/"$//' | sort -u); do
    if ! grep -qx "$a" "$FW_ATTRS"; then
      echo "build-res.sh: $name: android:$a unknown to API $FRAMEWORK_API -> private attr android_$a"
      find "$res" -path '*/values*' -name '*.xml' -exec perl -pi -e \
        "s#<attr name=\"android:$a\"\s*/>#<attr name=\"android_$a\" format=\"float|integer|dimension|color|boolean|string|reference\"/>#g" {} +
    fi
  done

  # (d) aapt1 rejects a fraction in <dimen> (material 1.6.0: m3_fab_corner_size = 30%):
  #     declare it as an <item type="dimen" format="fraction">, the same value at run time
  find "$res" -path '*/values*' -name '*.xml' -exec perl -pi -e '
      s#<dimen name="([^"]+)">\s*(-?[0-9.]+%p?)\s*</dimen>#<item name="$1" type="dimen" format="fraction">$2</item>#g' {} +

  # (e) aapt2 shorthand <id name="x"/> (activity, lifecycle, savedstate) -> aapt1 <item type="id" .../>
  find "$res" -path '*/values*' -name '*.xml' -exec perl -pi -e 's#<id\s+name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g' {} +

  # (f) aapt1 resolves @id/ only for ids already declared: library layouts use forward
  #     references (material) -> declare them in place with @+id/
  find "$res" -path '*/layout*' -name '*.xml' -exec perl -pi -e 's#"\@id/#"\@+id/#g' {} +

  RES_ARGS+=(-S "$res")
done

# ---- 3. aapt ---------------------------------------------------------------------------------
rm -rf "$GEN_DIR"; mkdir -p "$GEN_DIR"
ASSET_ARGS=(); [ -d "$APP_ASSETS" ] && ASSET_ARGS=(-A "$APP_ASSETS")
EXTRA=$(IFS=:; echo "${EXTRA_PKGS[*]}")
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK_RES" "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  --extra-packages "$EXTRA" -J "$GEN_DIR" -F "$RES_APK"

# ---- 4. Robolectric build-system properties ------------------------------------------------------
mkdir -p "$TEST_CLASSES/com/android/tools"
cat > "$TEST_CLASSES/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$RES_APK
android_custom_package=$APP_PACKAGE
PROPS
echo "build-res.sh: R for $APP_PACKAGE + ${#EXTRA_PKGS[@]} library packages, $((${#RES_ARGS[@]} / 2)) res dirs -> $RES_APK"
