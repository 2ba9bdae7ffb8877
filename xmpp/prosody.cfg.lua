-- The local XMPP server for the MIDlet and its tests: plain c2s on loopback, no s2s.
run_as_root = true
data_path = "data"
certificates = "data"
log = { info = "data/prosody.log" }

interfaces = { "127.0.0.1" }
c2s_ports = { 5222 }
s2s_ports = { }
c2s_require_encryption = false
allow_unencrypted_plain_auth = true
authentication = "internal_plain"
modules_enabled = { "roster", "saslauth", "disco" }

VirtualHost "localhost"
