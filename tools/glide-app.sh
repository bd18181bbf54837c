#!/usr/bin/env bash
# Runs Glide's annotation processor over the app's @GlideModule (a Kotlin class, compiled on its
# own just before), so that GlideApp, GlideRequests ... are generated as on Android (kapt).
# Args: 1 CLASSPATH_FILE  the compile class path (dependency:build-classpath)
#       2 MODULE_CLASSES  the compiled @GlideModule class(es)
#       3 PROCESSOR_DIR   Glide's compiler jar(s)
#       4 OUT             the folder for the generated sources
#       5 MODULE          the @GlideModule class name
set -euo pipefail
CP_FILE=$1 CLASSES=$2 PROC=$3 OUT=$4 MODULE=$5
rm -rf "$OUT"; mkdir -p "$OUT"
javac -proc:only -implicit:none -processorpath "$(ls "$PROC"/*.jar | tr '\n' ':')" \
  -cp "$CLASSES:$(cat "$CP_FILE")" -s "$OUT" -d "$CLASSES" "$MODULE"
echo "glide-app: $(find "$OUT" -name '*.java' | wc -l) sources -> $OUT"
