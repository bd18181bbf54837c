package com.fenlaza.pmobile3.ui.screens.dashboard

// The names DashBoardScreen's observers use for the result handlers of this package.
internal typealias StatusAccountResultHandler = PriceAccessAction
internal typealias RdsStatusResultHandler = CheckUssoAccountStatusAction
internal typealias MarketDataEnableHandler = MarketDataToggleAction
internal typealias MamboSignupHandler = StreakCheckInRefreshAction
internal typealias StreakCheckInHandler = SaveStreakCheckInDate
internal typealias StreakNotificationHandler = StreakCheckInToastAction
internal typealias DigitalAssetsEnableStatusResultHandler = DigitalAssetEnableAction
