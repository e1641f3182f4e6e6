#!/usr/bin/env bash
# Unpacks the AAR libraries, puts their classes in target/classes, links every resource with aapt
# into target/resources.ap_ and R.java, tells Robolectric where they are, and makes the stand-in
# server's certificate and trust store.
set -e
T=target
rm -rf $T/aar-x
mkdir -p $T/aar-x $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
res=()
pkgs=""
for a in $T/aars/*.aar; do
  d=$T/aar-x/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt v1 does not read three aapt2-only forms: rewrite them.
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' -e 's#</id>#</item>#g' \
      -e 's/\(<attr name="android:[A-Za-z]*"\) format="[^"]*"/\1/g' \
      -e 's/<attr format="[^"]*" \(name="android:\)/<attr \1/g' {} +
    find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res+=(-S "$d/res")
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" -A src/main/assets \
  --extra-packages "${pkgs#:}" -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.belnebex.livescore.fastliveline.livecricket
PROPS
sed "s/^127\.0\.0\.1 /${STUB_IP:-127.0.0.1} /" stubs/server/hosts > $T/hosts
if [ ! -f $T/stub-server.jks ]; then
  hosts=$(awk '!/^#/ && NF {for (i = 2; i <= NF; i++) printf ",dns:%s", $i}' stubs/server/hosts)
  keytool -genkeypair -alias server -keyalg RSA -keysize 2048 -validity 3650 -dname CN=localhost \
    -ext "san=dns:localhost${hosts}" -keystore $T/stub-server-key.jks -storepass changeit -keypass changeit
  keytool -exportcert -alias server -keystore $T/stub-server-key.jks -storepass changeit -file $T/stub-server.crt
  keytool -importcert -noprompt -alias server -file $T/stub-server.crt -keystore $T/stub-server.jks -storepass changeit
fi
