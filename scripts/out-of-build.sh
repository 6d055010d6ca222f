#!/usr/bin/env bash
# Recomputes out-of-build.txt: with --all it starts from an empty list, else from the current one;
# it compiles, lists every file with an error, and repeats until the build compiles.
set -uo pipefail
cd "$(dirname "$0")/.."
top=$(pwd)
[ "${1:-}" = "--all" ] && : > out-of-build.txt
for i in $(seq 1 30); do
  mvn -B -o -q compile > target/out-of-build.log 2>&1 && { echo "compiles; $(wc -l < out-of-build.txt) files listed"; exit 0; }
  grep -E "^\[ERROR\] $top/target/src/" target/out-of-build.log \
    | sed -E "s#^\[ERROR\] $top/target/src/([^:]*)(:|\.java:\[).*#\1#" | sed -E 's#:\[[0-9].*##' | sort -u > target/bad.txt
  [ -s target/bad.txt ] || { tail -30 target/out-of-build.log; exit 1; }
  echo "round $i: $(wc -l < target/bad.txt) more files out"
  sort -u out-of-build.txt target/bad.txt -o out-of-build.txt
done
exit 1
