#!/usr/bin/env bash
# Starts the taxman stand-in (its store: target/taxman, kept from run to run) and runs the event
# taxonomy tool on the app's event schema against it, as the build script that called the tool did:
# reads the stored taxonomy, updates it, writes it back; then prints the taxonomy it stored.
# A second run merges with what the first stored. TAXMAN_API_KEY, when set, is the key the
# stand-in asks for and the tool sends.
# Usage: ./run-taxonomy.sh
set -euo pipefail
cd "$(dirname "$0")"
mkdir -p target
rm -f target/taxonomy.txt
mvn -B -q test -Dtest=TaxonomyLauncher > target/taxonomy.log 2>&1 \
  || { tail -n 40 target/taxonomy.log; exit 1; }
cat target/taxonomy.txt
