#!/usr/bin/env bash
# Compiles main + stubs (offline when the local repository is warm) and prints the compiler's errors.
# Runs under a lock so that several shells never build the same target/ at once.
cd "$(dirname "$0")/.."
exec 9>/tmp/aod-build.lock; flock 9
mvn -o -B compile "$@" 2>&1 | grep -E '^\[(ERROR|WARNING)\].*\.java|BUILD|ERROR\] (Failed|aapt)|error:' | grep -v 'deprecat\|unchecked' | head -${MAXLINES:-400}
