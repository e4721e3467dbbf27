-- Calls each function of module niya once and prints what its listener receives.
local niya = require "niya"
local function show(name) return function(...) print(name .. " ->", ...) end end
local user = '{"id":"r1","name":"Knight","level":7,"groupName":"S1"}'

print("niyaInit ->", niya.niyaInit("EXPECTED_SIGNATURE"))
niya.channelLogin(show("channelLogin"))
niya.uploadUserInfo(user)
niya.trackUserInfo(user)
niya.buoControl("true")
niya.purchase(show("purchase"), '{"productId":"gems_10","appOrderId":"o1","channelUid":"u1","moneyAmount":"6","baseUrl":"http://localhost/"}')
niya.startBatch("YOUR_BATCH_API_KEY")
niya.redeemCodeBatch(show("redeemCodeBatch"), "HEROPACK")
niya.adsInit()
niya.ads("video")
niya.trackData("level_up", '{"level":3}')
niya.trackReward(50, "quest")
niya.trackMission("m1", "begin")
niya.channelLogout(show("channelLogout"))
niya.channelExitApp(show("channelExitApp"))
