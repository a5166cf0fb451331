#!/usr/bin/env bash
# Starts the assembled product (target/product, built by `mvn -B package`) the users' way: the Equinox
# launcher with -nosplash -application <id>, and exits with the application's exit code.
#   ./launch.sh generator <options>     the generator application (002_command)
#   ./launch.sh sdk <lic|gen|-h> ...     the SDK command application (003_commands)
# PRODUCT_DIR names another product folder; JAVA_OPTS adds JVM options.
set -u
here=$(cd "$(dirname "$0")" && pwd)
product=${PRODUCT_DIR:-$here/target/product}
case "${1:-}" in
  generator) application=com.huawei.adaptive.generator.command.application ;;
  sdk) application=com.huawei.mdc.commands.application ;;
  *) echo "usage: $0 generator <options> | $0 sdk <lic|gen|-h> ..." >&2; exit 2 ;;
esac
shift
launcher=$(ls "$product"/plugins/org.eclipse.equinox.launcher_*.jar 2>/dev/null | head -n 1)
if [ -z "$launcher" ]; then
  echo "no product under $product: build it first with mvn -B package" >&2
  exit 2
fi
exec java ${JAVA_OPTS:-} -jar "$launcher" -nosplash -application "$application" "$@"
