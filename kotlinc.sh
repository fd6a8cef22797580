#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase process-sources): compiles every .kt file of the source
# roots with the Kotlin compiler copied to target/kotlinc, reading the Java sources beside them.
# $1 is the compile class path (jars). kotlinc leaves its own output directory off the class path,
# so it writes to target/kotlin-classes, which is then copied into target/classes for javac.
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target
rm -rf "$T/kotlin-classes"
# -language-version 1.9: the code was written for Kotlin 1.x, its deprecations stay warnings;
# nullability annotations of the SDK are ignored: the code was written against stubs without them.
java -cp "$T/kotlinc/*" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -jvm-target 17 \
  -language-version 1.9 -api-version 1.9 -Xnullability-annotations=@android.annotation:ignore \
  -cp "$T/classes:$1" -d "$T/kotlin-classes" src/main/java stubs/java
cp -r "$T/kotlin-classes/." "$T/classes/"
