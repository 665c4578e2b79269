#!/usr/bin/env bash
# usage: sources.sh <basedir> <out dir>
# Copies src/main/java and stubs/libs into <out dir>, leaving out each path listed in build-excludes.txt
# (first field of each line, relative to src/main/java; '#' lines are comments). kotlinc and javac compile <out dir>.
set -euo pipefail
base="$(realpath "$1")"; out="$2"
rm -rf "$out"; mkdir -p "$out"
cp -r "$base/src/main/java/." "$out/"
[ -d "$base/stubs/libs" ] && cp -r "$base/stubs/libs/." "$out/"
n=0
while read -r path _; do
  case "$path" in ''|'#'*) continue;; esac
  rm -rf "$out/$path"; n=$((n + 1))
done < "$base/build-excludes.txt"
echo "sources: $(find "$out" -name '*.kt' -o -name '*.java' | wc -l) files, $n paths left out (build-excludes.txt)"
