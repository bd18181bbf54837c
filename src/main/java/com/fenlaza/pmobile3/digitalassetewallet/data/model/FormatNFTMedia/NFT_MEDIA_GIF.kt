package com.fenlaza.pmobile3.digitalassetewallet.data.model.FormatNFTMedia

class NFT_MEDIA_GIF
