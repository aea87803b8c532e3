#!/usr/bin/env bash
# Lists the sources of the build for kotlinc and javac: src/main/java less the pom's build.excluded list,
# the stand-ins in stubs/ and the generated R classes.
# Usage: sources.sh BASEDIR TARGET "EXCLUDED"
set -euo pipefail
base=$1; target=$2; excluded=$3
cd "$base"
find src/main/java $(ls -d stubs 2>/dev/null) -name "*.kt" -o -name "*.java" \
  | sort > "$target/sources.all"
pattern=$target/sources.excluded
: > "$pattern"
for path in $excluded; do printf 'src/main/java/%s\n' "$path" >> "$pattern"; done
awk 'FILENAME == ARGV[1] { ex[++n] = $0; next }
     { for (i = 1; i <= n; i++) if ($0 == ex[i] || index($0, ex[i] "/") == 1) next; print }' \
  "$pattern" "$target/sources.all" > "$target/sources.kept"
{ sed "s|^|$base/|" "$target/sources.kept"; echo "$target/generated-sources/r"; } > "$target/kotlinc-sources.args"
{ grep '\.java$' "$target/sources.kept" | sed "s|^|$base/|"; find "$target/generated-sources/r" -name '*.java'; } \
  > "$target/javac-sources.args"
