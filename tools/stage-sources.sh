#!/usr/bin/env bash
# Links the project's source files that the build compiles into one folder, keeping their paths.
# Args: 1 LIST  build-files.txt (one path under src/main/java a line, '#' comments), or ALL
#       2 SRC   src/main/java
#       3 OUT   the folder that the compilers read
set -euo pipefail
LIST=$1 SRC=$(cd "$2" && pwd) OUT=$3
rm -rf "$OUT"; mkdir -p "$OUT"
if [ "$LIST" = ALL ]; then
  (cd "$SRC" && find . -name '*.kt' -o -name '*.java') | sed 's#^\./##'
else
  sed 's/#.*//; s/[[:space:]]*$//' "$LIST" | grep -v '^$'
fi | while read -r f; do
  [ -f "$SRC/$f" ] || { echo "stage-sources: $f not found under src/main/java" >&2; exit 1; }
  mkdir -p "$OUT/$(dirname "$f")"
  ln -s "$SRC/$f" "$OUT/$f"
done
echo "stage-sources: $(find "$OUT" -type l | wc -l) files -> $OUT"
