package com.fenlaza.pmobile3.network.service

/**
 * The first-release gamification endpoints (BuildClientPhase1.getGamificationR1Service). The app
 * calls none of them now; GamificationR2Service holds the ones in use.
 */
interface GamificationR1Service
