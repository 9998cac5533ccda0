#!/usr/bin/env bash
# Starts the backend stand-in and the app under Robolectric (MainApplication, then MainActivity
# from the launcher intent, or from the deep link given), runs it for the given seconds, then
# prints the texts on the screen; the screenshot is target/launch/screen.png.
# Usage: ./run-app.sh [deep link, e.g. shortz://shortz.io/story/night-shift] [seconds, default 10]
set -euo pipefail
cd "$(dirname "$0")"
rm -f target/launch/screen.txt
mvn -B -q test -Dtest=AppLauncher -Dlaunch.link="${1:-}" -Dlaunch.seconds="${2:-10}" > target/launch.log 2>&1 \
  || { tail -n 40 target/launch.log; exit 1; }
cat target/launch/screen.txt
echo "(screenshot: target/launch/screen.png)"
