#!/usr/bin/env bash
# Runs tests under the same lock as build/compile.sh: bash build/test.sh -Dtest=SomeTest
cd "$(dirname "$0")/.."
exec 9>/tmp/aod-build.lock; flock 9
mvn ${MVN_OFFLINE--o} -B test "$@" 2>&1 | grep -vE '^\[INFO\] (Download|---|$)' | tail -${MAXLINES:-80}
