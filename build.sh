#!/usr/bin/env bash
# One command for a clean machine: installs what the build needs, then runs Maven.
#   bash build.sh test          build and run the test suite
#   bash build.sh run [DEEPLINK] start stubs/server and the app under Robolectric (see README)
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res >/dev/null
fi
case "${1:-test}" in
  test) mvn -B -ntp test ;;
  *) echo "usage: bash build.sh test" >&2; exit 2 ;;
esac
