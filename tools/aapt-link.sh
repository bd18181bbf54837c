#!/usr/bin/env bash
# Links the app's res/ with the res/ of every AAR it depends on, using Debian's aapt (v1)
# against Debian's API-29 framework-res.apk. Writes:
#   $GEN/         R.java for the app package and for every library package (--extra-packages)
#   $APK          the compiled resources (.ap_: resources.arsc + compiled xml + AndroidManifest)
#   $TESTCFG      com/android/tools/test_config.properties for Robolectric (binary resources)
# Args (all required; paths may be relative to the module dir):
#   1 AAR_LIST   file with the AAR paths in Maven's resolution order, ':'-separated
#                (dependency:build-classpath -Dmdep.includeTypes=aar)
#   2 AAR_DIR    scratch dir: each AAR's res/ and AndroidManifest.xml are unzipped there
#   3 MANIFEST   the app's AndroidManifest.xml
#   4 RES        the app's res/ dir
#   5 ASSETS     the app's assets/ dir (may not exist)
#   6 GEN        output dir for R.java
#   7 APK        output .ap_ file
#   8 TESTCFG    output test_config.properties file
#   9 FRAMEWORK  framework-res.apk
#  10 APP_EXTRA  other packages whose R the code imports and the app's res fills, ':'-separated
set -euo pipefail
AAR_LIST=$1 AAR_DIR=$2 MANIFEST=$3 RES=$4 ASSETS=$5 GEN=$6 APK=$7 TESTCFG=$8 FRAMEWORK=$9 APP_EXTRA=${10:-}

command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

abs() { (cd "$(dirname "$1")" && echo "$(pwd)/$(basename "$1")"); }

# aapt v1 knows no res/navigation type: stage the app's res, move navigation*/ into xml*/,
# rewrite @navigation/ to @xml/, and after linking give every R class a `navigation`
# inner class with the same ids (NavInflater only calls getXml(id), the type name is never read).
STAGE="$AAR_DIR.app-res"
rm -rf "$STAGE"; mkdir -p "$STAGE"; [ ! -d "$RES" ] || cp -r "$RES"/. "$STAGE"/
NAV_NAMES=()
for nd in "$STAGE"/navigation "$STAGE"/navigation-*; do
  [ -d "$nd" ] || continue
  q=${nd##*/navigation}; mkdir -p "$STAGE/xml$q"
  for f in "$nd"/*.xml; do [ -f "$f" ] || continue; NAV_NAMES+=("$(basename "$f" .xml)"); mv "$f" "$STAGE/xml$q/"; done
  rmdir "$nd"
done
if [ ${#NAV_NAMES[@]} -gt 0 ]; then
  grep -rlZ --include='*.xml' '@+\?navigation/' "$STAGE" | xargs -0 -r sed -i 's#@navigation/#@xml/#g; s#@+navigation/#@+xml/#g'
fi

S_ARGS=(-S "$STAGE")
PKGS=()
# App first, then the libraries in resolution order (dependents before their dependencies):
# with aapt v1 the first -S given wins when two define the same resource.
IFS=':' read -r -a AARS < "$AAR_LIST" || true
rm -rf "$AAR_DIR"; mkdir -p "$AAR_DIR"
i=0
for aar in "${AARS[@]}"; do
  [ -n "$aar" ] || continue
  i=$((i+1)); d="$AAR_DIR/$(printf %03d $i)-$(basename "$aar" .aar)"
  mkdir -p "$d"
  if command -v unzip >/dev/null; then unzip -q -o "$aar" 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || [ $? -eq 11 ]
  else (cd "$d" && jar xf "$aar" res AndroidManifest.xml); fi
  pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p')
  [ -n "$pkg" ] || { echo "no package in $d/AndroidManifest.xml" >&2; exit 1; }
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    S_ARGS+=(-S "$d/res")
    PKGS+=("$pkg")
  fi
done

# aapt2-only syntax and framework resources newer than API 29 -> see tools/ResSanitizer.java
KNOWN="$AAR_DIR.framework-public.txt"
aapt dump resources "$FRAMEWORK" | sed -n 's/^ *spec resource 0x[0-9a-f]* android:\([^:]*\): flags=0x[4567cdef].*/\1/p' > "$KNOWN"
SANITIZE_DIRS=()
for ((k=1; k<${#S_ARGS[@]}; k+=2)); do SANITIZE_DIRS+=("${S_ARGS[$k]}"); done
java "$(dirname "$0")/ResSanitizer.java" "$KNOWN" "$STAGE/values/zz_compat_android_attrs.xml" "${SANITIZE_DIRS[@]}"

APP_PKG=$(tr '\n' ' ' < "$MANIFEST" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p')

rm -rf "$GEN"; mkdir -p "$GEN" "$(dirname "$APK")" "$(dirname "$TESTCFG")"
A_ARGS=()
[ -d "$ASSETS" ] && A_ARGS=(-A "$ASSETS")
EXTRA=$(IFS=:; echo "${PKGS[*]}")
[ -z "$APP_EXTRA" ] || EXTRA="$EXTRA:$APP_EXTRA"

set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK" \
  "${S_ARGS[@]}" "${A_ARGS[@]}" \
  -J "$GEN" --extra-packages "$EXTRA" \
  -F "$APK"
set +x

if [ ${#NAV_NAMES[@]} -gt 0 ]; then
  NAMES=$(printf '%s\n' "${NAV_NAMES[@]}" | sort -u | tr '\n' ' ')
  find "$GEN" -name R.java | while read -r r; do
    awk -v names="$NAMES" '
      BEGIN { n = split(names, a, " "); for (i = 1; i <= n; i++) want[a[i]] = 1 }
      /public static final class xml \{/ { inxml = 1 }
      inxml && /^    \}/ { inxml = 0 }
      inxml && match($0, /int [A-Za-z0-9_]+=/) { nm = substr($0, RSTART + 4, RLENGTH - 5); if (nm in want) nav = nav $0 "\n" }
      { lines[NR] = $0 }
      END {
        for (i = 1; i < NR; i++) print lines[i]
        printf "    public static final class navigation {\n%s    }\n", nav
        print lines[NR]
      }' "$r" > "$r.tmp" && mv "$r.tmp" "$r"
  done
fi

{
  echo "android_merged_manifest=$(abs "$MANIFEST")"
  echo "android_merged_assets=$(abs "$ASSETS")"
  echo "android_resource_apk=$(abs "$APK")"
  echo "android_custom_package=$APP_PKG"
} > "$TESTCFG"
echo "aapt-link: ${#PKGS[@]} library packages + $APP_PKG -> $APK"
