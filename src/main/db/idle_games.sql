-- Packaged game database: sqlite3 src/main/res/raw/idle_games < src/main/db/idle_games.sql
-- Schema as config/AppDatabase_Impl creates it (Room version 1). Numbers are stored as text.
PRAGMA page_size = 512;
PRAGMA user_version = 1;
CREATE TABLE IF NOT EXISTS `IdleUpgrade` (`id` INTEGER, `startPrice` TEXT, `price` TEXT, `actualValue` TEXT, `actualLevel` TEXT, `startValue` TEXT, `maxLevel` TEXT, `priceMultiplier` TEXT, `enabled` TEXT, `type` TEXT, `levelToReachForNextUpgrade` TEXT, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `User` (`id` INTEGER, `clickValue` TEXT, `ladderValue` TEXT, `totalEarned` TEXT, `incomingSecond` TEXT, `lastAccess` TEXT, `upgradesBought` INTEGER, `resetUserNumber` INTEGER, `resetActualValue` TEXT, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `Configuration` (`id` INTEGER, `name` TEXT, `configValue` TEXT, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `IdleUpgradeDescription` (`id` INTEGER, `upgradeId` INTEGER, `name` TEXT, `description` TEXT, `lang` TEXT, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `ClickUpgrade` (`id` INTEGER, `startPrice` TEXT, `price` TEXT, `actualValue` TEXT, `actualLevel` TEXT, `startValue` TEXT, `maxLevel` TEXT, `priceMultiplier` TEXT, `enabled` TEXT, `type` TEXT, `levelToReachForNextUpgrade` TEXT, `logic` TEXT, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `ClickUpgradeDescription` (`id` INTEGER, `upgradeId` INTEGER, `name` TEXT, `description` TEXT, `lang` TEXT, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `ResetUpgrade` (`id` INTEGER, `startPrice` TEXT, `price` TEXT, `actualValue` TEXT, `actualLevel` TEXT, `startValue` TEXT, `maxLevel` TEXT, `priceMultiplier` TEXT, `enabled` TEXT, `type` TEXT, `levelToReachForNextUpgrade` TEXT, `upgradeRelatedId` INTEGER, `logic` TEXT, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `ResetUpgradeDescription` (`id` INTEGER, `upgradeId` INTEGER, `name` TEXT, `description` TEXT, `lang` TEXT, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `OrganizeActivitiesDescription` (`id` INTEGER, `organizeActivityId` INTEGER, `title` TEXT, `description` TEXT, `dialogOkDescription` TEXT, `dialogErrorDescription` TEXT, `dialogOkTitle` TEXT, `dialogErrorTitle` TEXT, `buttonStep1` TEXT, `buttonStep2` TEXT, `lang` TEXT, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `OrganizeActivities` (`id` INTEGER, `idName` TEXT, `earnTime` INTEGER, `waitTime` INTEGER, `enabled` TEXT, `logic` TEXT, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `DailyQuest` (`id` INTEGER, `value` INTEGER, `goal` INTEGER, `progress` INTEGER, `type` TEXT, `logic` TEXT, `currentReward` TEXT, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `DailyQuestDescription` (`id` INTEGER, `questId` INTEGER, `title` TEXT, `description` TEXT, `lang` TEXT, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT);
INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '127e794ae66925a5f858d4330c3a52fd');

-- id, clickValue, ladderValue, totalEarned, incomingSecond, lastAccess, upgradesBought, resetUserNumber, resetActualValue
INSERT INTO User VALUES(1, '1', '0', '0', '0', NULL, 0, 0, '0');
INSERT INTO Configuration VALUES(1, 'app_version', '0.49');

-- id, startPrice, price, actualValue, actualLevel, startValue, maxLevel, priceMultiplier, enabled, type, levelToReachForNextUpgrade
-- A buy raises the level, adds startValue to actualValue (income per second) and sets price = startPrice * priceMultiplier^level.
INSERT INTO IdleUpgrade VALUES(1, '10', '10', '0', '0', '1', '50', '1.15', 'Y', 'idle', '5');
INSERT INTO IdleUpgrade VALUES(2, '150', '150', '0', '0', '8', '50', '1.15', 'N', 'idle', '5');
INSERT INTO IdleUpgrade VALUES(3, '2000', '2000', '0', '0', '60', '50', '1.15', 'N', 'idle', '50');
INSERT INTO IdleUpgradeDescription VALUES(1, 1, 'Secret Society', 'Members pay their dues every second.', 'en');
INSERT INTO IdleUpgradeDescription VALUES(2, 2, 'Media Network', 'Every channel works for the order.', 'en');
INSERT INTO IdleUpgradeDescription VALUES(3, 3, 'World Bank', 'Interest flows in from every nation.', 'en');

-- as IdleUpgrade, plus logic: "click" adds actualValue to the click value, "X2" unlocks the X2 ability
INSERT INTO ClickUpgrade VALUES(1, '15', '15', '0', '0', '1', '50', '1.2', 'Y', 'click', '3', 'click');
INSERT INTO ClickUpgrade VALUES(2, '500', '500', '0', '0', '1', '10', '2', 'N', 'ability', '10', 'X2');
INSERT INTO ClickUpgradeDescription VALUES(1, 1, 'Golden Finger', 'Every click earns more.', 'en');
INSERT INTO ClickUpgradeDescription VALUES(2, 2, 'Double Power', 'Unlocks X2: clicks count double for 9 seconds plus 1 per level.', 'en');

-- as IdleUpgrade, plus upgradeRelatedId and logic: "percentage" adds actualValue percent to that idle upgrade's income; paid with reset points
INSERT INTO ResetUpgrade VALUES(1, '1', '1', '0', '0', '10', '10', '2', 'Y', 'prestige', '10', 1, 'percentage');
INSERT INTO ResetUpgradeDescription VALUES(1, 1, 'Ancient Order', 'Secret Society earns 10% more per level.', 'en');

-- id, idName, earnTime (seconds of income earned), waitTime (seconds), enabled, logic
INSERT INTO OrganizeActivities VALUES(1, 'meeting', 600, 30, 'Y', 'meeting');
INSERT INTO OrganizeActivitiesDescription VALUES(1, 1, 'Secret Meeting', 'Gather the members and collect 10 minutes of income.', 'Watch a video to collect the tribute of the meeting.', 'No video is available now, try again later.', 'Meeting ready', 'Meeting cancelled', 'Organize', 'Collect', 'en');

-- id, value (percent of each tracked amount added to the reward), goal, progress, type, logic (tracked action), currentReward
INSERT INTO DailyQuest VALUES(1, 50, 100, 0, 'percentage', 'click', '0');
INSERT INTO DailyQuest VALUES(2, 20, 5, 0, 'percentage', 'shop', '0');
INSERT INTO DailyQuest VALUES(3, 20, 3, 0, 'percentage', 'shop_click', '0');
INSERT INTO DailyQuestDescription VALUES(1, 1, 'Clicker', 'Click 100 times.', 'en');
INSERT INTO DailyQuestDescription VALUES(2, 2, 'Investor', 'Buy 5 idle upgrades.', 'en');
INSERT INTO DailyQuestDescription VALUES(3, 3, 'Trainer', 'Buy 3 click upgrades.', 'en');
