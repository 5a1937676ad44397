#!/bin/sh
# Starts the app in the MicroEmulator window, with the stand-in for the
# server that HTTPPost asks on a first start (stubs/server/FlagServer).
set -e
cd "$(dirname "$0")"
mvn -q compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
CP="target/classes:$(cat target/classpath.txt)"
java -cp "$CP" server.FlagServer 8765 Yes &
SERVER=$!
trap 'kill $SERVER' EXIT
java -cp "$CP" org.microemu.app.Main --appclassloader system --propertiesjad MelnoVio.jad MelnoVio.ApplicationMidlet
