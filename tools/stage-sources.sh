#!/usr/bin/env bash
# stage-sources.sh OUTDIR: copies src/main/java to OUTDIR, less the files listed in tools/pending.txt
# (files of the first commit that do not compile yet; the list shrinks to nothing, then goes).
set -euo pipefail
OUT=$1
rm -rf "$OUT"; mkdir -p "$OUT"
cp -r src/main/java/. "$OUT/"
if [ -f tools/pending.txt ]; then
  while IFS= read -r f; do
    [ -n "$f" ] && rm -f "$OUT/$f"
  done < tools/pending.txt
fi
