#!/usr/bin/env bash
# Makes the TLS material of the HTTPS stand-in (run once; the outputs are checked in):
#   src/main/assets/geo_global_ca.cer   test CA certificate (PEM) the app's trust manager reads
#   stubs/mall-server/resources/tls/server.p12   server key + chain [server cert, CA cert], PKCS12, pass changeit
# The CA key stays in target/ (throw-away; rerun the script to make a new pair).
set -euo pipefail
cd "$(dirname "$0")/.."
work=target/tls-work; pass=changeit; days=36500
# valid from a fixed past date, so a machine whose clock is behind still accepts them
start="2020/01/01 00:00:00"
hosts=api.mall.example,files.example,file.mall.example,images.mall.example,images.shop.example,shop-bucket.example,oss.example,cdn.example,assets.example,download.example
ca_out=src/main/assets/geo_global_ca.cer
san=$(echo "$hosts" | sed 's/^/dns:/; s/,/,dns:/g')
rm -rf "$work"; mkdir -p "$work" "$(dirname "$ca_out")" stubs/mall-server/resources/tls

# 1. the CA (self-signed, CA:true)
keytool -genkeypair -alias ca -keyalg RSA -keysize 2048 -validity $days -startdate "$start" \
  -dname "CN=Test Stand-in Root CA" -ext bc:c=ca:true -ext ku:c=keyCertSign,cRLSign \
  -keystore "$work/ca.p12" -storetype PKCS12 -storepass $pass -keypass $pass
keytool -exportcert -rfc -alias ca -keystore "$work/ca.p12" -storepass $pass \
  -file "$ca_out"

# 2. the server key pair, a CSR, the CA signs it with the host names as SANs
rm -f stubs/mall-server/resources/tls/server.p12
keytool -genkeypair -alias server -keyalg RSA -keysize 2048 -validity $days -startdate "$start" \
  -dname "CN=${hosts%%,*}" \
  -keystore stubs/mall-server/resources/tls/server.p12 -storetype PKCS12 -storepass $pass -keypass $pass
keytool -certreq -alias server -keystore stubs/mall-server/resources/tls/server.p12 -storepass $pass \
  -file "$work/server.csr"
keytool -gencert -alias ca -keystore "$work/ca.p12" -storepass $pass -validity $days -startdate "$start" -rfc \
  -infile "$work/server.csr" -outfile "$work/server.cer" \
  -ext san="$san" -ext ku:c=digitalSignature,keyEncipherment -ext eku=serverAuth

# 3. the server entry gets its chain: import the CA first (trusted), then the reply
keytool -importcert -noprompt -alias ca -file "$ca_out" \
  -keystore stubs/mall-server/resources/tls/server.p12 -storepass $pass
keytool -importcert -alias server -file "$work/server.cer" \
  -keystore stubs/mall-server/resources/tls/server.p12 -storepass $pass
keytool -list -v -keystore stubs/mall-server/resources/tls/server.p12 -storepass $pass \
  | grep -E 'Alias name|Entry type|Certificate chain length|Owner|Issuer|DNSName|Valid'
