#!/usr/bin/env bash
# Compiles the whole tree (src/main/java and stubs/) regardless of the "does not compile yet" group of
# build/excluded-sources.txt (the lasting groups stay out), into target/all-classes, and reports each
# compiler's errors per file: a count per file on the screen, every message in
# target/compile-all-errors.txt.
# Kotlin errors stop Maven before javac runs. In that case javac is then run on its own over all the
# Java files, with the classes of the last normal build (`mvn compile`) on its class path, so both
# compilers' errors show; Java errors that only name a Kotlin class which failed are then expected.
set -u
cd "$(dirname "$0")/.."
mkdir -p target
sed '/^# --- Does not compile yet/,$d' build/excluded-sources.txt > target/lasting-exclusions.txt
out=target/compile-all-errors.txt
mvn -B -q compile -Dstaged.src="$PWD/target/all-src" -Dexcluded.sources="$PWD/target/lasting-exclusions.txt" \
  -Dclasses.dir="$PWD/target/all-classes" > target/compile-all.log 2>&1
status=$?
grep -E '^\[ERROR\] (file://)?/.*(\.kt|\.java)' target/compile-all.log | sed -E 's#^\[ERROR\] (file://)?##' > "$out"
if [ $status -ne 0 ] && grep -q '\.kt:' "$out" && [ -d target/classes ]; then
  mvn -B -q dependency:build-classpath -Dmdep.includeScope=compile -Dmdep.outputFile=target/cp.txt > /dev/null
  find target/all-src target/generated-sources/aapt -name '*.java' > target/all-java.txt
  mkdir -p target/all-javac
  javac -nowarn -proc:none -Xmaxerrs 100000 --release 17 -encoding UTF-8 -d target/all-javac -sourcepath '' \
    -cp "$(cat target/cp.txt):target/classes" @target/all-java.txt 2>&1 | grep -E '\.java:[0-9]+: error:' >> "$out"
fi
sed -E 's#^.*/all-src/##; s#[:\[].*##' "$out" | sort | uniq -c | sort -rn
echo "$(wc -l < "$out") errors in $(sed -E 's#^.*/all-src/##; s#[:\[].*##' "$out" | sort -u | wc -l) files; messages in $out"
