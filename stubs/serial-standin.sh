#!/usr/bin/env bash
# Stand-in for a serial device (no serial hardware on these machines): a pseudo-terminal pair made
# with socat. The program opens PORT; give gnu.io its name with -Dgnu.io.rxtx.SerialPorts=PORT.
# On the other end (PORT.dev) runs the stand-in for DEVICE:
#   FT897D       - Yaesu FT-897D CAT port (stubs/FT897DStandIn.java)
#   LeviRotator  - the Levi antenna rotator (stubs/LeviRotatorStandIn.java)
#   none         - nothing: read PORT.dev yourself, e.g. od -An -tx1 < PORT.dev
# Usage: stubs/serial-standin.sh DEVICE [PORT]   (PORT defaults to /tmp/ttyMASAT0)
set -e
device=${1:?device: FT897D, LeviRotator or none}
port=${2:-/tmp/ttyMASAT0}
here=$(cd "$(dirname "$0")" && pwd)
socat pty,raw,echo=0,ignoreeof,link="$port" pty,raw,echo=0,link="$port.dev" &
socat_pid=$!
trap 'kill $socat_pid 2>/dev/null' EXIT
while [ ! -e "$port.dev" ] || [ ! -e "$port" ]; do sleep 0.1; done
echo "serial stand-in: program port $port, device end $port.dev" >&2
if [ "$device" = none ]; then
    wait $socat_pid
else
    java "$here/${device}StandIn.java" "$port.dev"
fi
