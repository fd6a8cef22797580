#!/usr/bin/env bash
# One command for a clean machine: installs what the build needs, starts stubs/server (the app's
# REST server's stand-in, on this machine), then runs Maven with the app's host names pointed at it.
#   bash build.sh test [mvn args]   build and run the test suite (e.g. -Dtest=MainActivityTest)
#   bash build.sh run [qxapp://...] start the app under Robolectric (the launcher class RunApp)
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res >/dev/null
fi
out=$PWD/target/stub-server
mkdir -p "$out"
python3 stubs/server/server.py --out "$out" > "$out/server.log" 2>&1 &
server=$!
trap 'kill $server 2>/dev/null || true' EXIT
for _ in $(seq 1 100); do grep -q '^STUB_PORT=' "$out/server.log" 2>/dev/null && break; sleep 0.2; done
grep -q '^STUB_PORT=' "$out/server.log" || { cat "$out/server.log"; exit 1; }
args=$(cat "$out/jvm.args")
case "${1:-test}" in
  test) mvn -B -ntp test "-Dstub.jvm.args=$args" "${@:2}" ;;
  run) mvn -B -ntp -q test -Dtest=RunApp -Dsurefire.failIfNoSpecifiedTests=false "-Dstub.jvm.args=$args" ${2:+"-Dapp.link=$2"} ;;
  *) echo "usage: bash build.sh test | run [qxapp://...]" >&2; exit 2 ;;
esac
