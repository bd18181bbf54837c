/*
 * Paging defaults used by the paged list endpoints of WalletDigitalAssetsService.
 */
package com.fenlaza.pmobile3.digitalassetewallet.data.remote.service

const val FIRST_PAGE = 1
const val PAGE_SIZE = 20
