package app.config

import kotlinx.serialization.Serializable

@Serializable(with = BackgroundLocationAdonSerializer::class)
data class BackgroundLocationAdon(
    val data: BackgroundLocationAdonData?=null
){
    // Used when decoding: a clear bit in seen means the field was absent and stays null
    constructor(seen: Int, data: BackgroundLocationAdonData?) : this(
        if ((seen and 0x1) == 0) null else data
    )

    companion object
}
