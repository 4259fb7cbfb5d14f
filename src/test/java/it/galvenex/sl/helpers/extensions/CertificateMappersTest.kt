/*
 * Builds a CertificateFragment by hand and checks what toCertificate makes of it: the state from
 * isMine and justCreated, the front name, the history order and the missing environmental data. It
 * also checks how toPurchaseChannels maps channel names to types.
 */
package it.galvenex.sl.helpers.extensions

import it.galvenex.sl.model.tenthlife.CertificateState
import it.galvenex.sl.model.tenthlife.PurchaseChannel
import it.galvenex.sl.query.TENTHLIFE.GetPurchaseChannelsQuery
import it.galvenex.sl.query.TENTHLIFE.fragment.CertificateFragment
import it.galvenex.sl.type.CertifiedProductEventEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.util.Date

class CertificateMappersTest {

    /**
     * Two instants with older before newer, so the order of the mapped history can be checked.
     */
    private val older = Date(1_000L)
    private val newer = Date(2_000L)

    /**
     * The history holds a null between two events. The first test expects two entries back, so the
     * null entry is dropped.
     */
    private fun fragment(isMine: Boolean, justCreated: Boolean) = CertificateFragment(
        id = "cert-1", productUid = "uid-1", transactionId = "t", clientId = "c", createdAt = newer,
        sku = "sku", isMine = isMine, justCreated = justCreated,
        history = listOf(
            CertificateFragment.History(older, CertifiedProductEventEnum.PRODUCT_PURCHASED),
            null,
            CertificateFragment.History(newer, CertifiedProductEventEnum.PRODUCT_CERTIFIED)
        ),
        product = CertificateFragment.Product(
            description = "Bag", environmentalCharacteristics = null, localizedDescription = null,
            localizedDescriptions = listOf(CertificateFragment.LocalizedDescription1(null, "Borsa", null)),
            stylecolor = "STYLE1", details = null, pictures = null, colorDescription = "Black", madeIn = null
        )
    )

    @Test
    fun ownNewCertificateIsJustCreatedWithHistoryNewestFirst() {
        val certificate = fragment(isMine = true, justCreated = true).toCertificate()

        assertEquals(CertificateState.JUST_CREATED, certificate.state)
        // The name comes from the localized description, Borsa, not from the plain description,
        // Bag.
        assertEquals("Borsa", certificate.frontData.name)
        assertEquals("cert-1", certificate.frontData.certificateId)
        // The fragment lists older then newer. The mapped history must come out newest first.
        assertEquals(listOf(newer, older), certificate.backData.history!!.historyText!!.map { it.second })
        // environmentalCharacteristics is null in the fragment, so the environmental part is null
        // too.
        assertNull(certificate.backData.environmental)
    }

    @Test
    fun someoneElsesCertificateIsReadOnly() {
        // isMine false gives READ_ONLY even when justCreated is true, so ownership decides before
        // justCreated.
        assertEquals(CertificateState.READ_ONLY, fragment(isMine = false, justCreated = true).toCertificate().state)
    }

    @Test
    fun purchaseChannelNamesMapToTypesAndUnknownOnesToOther() {
        val data = GetPurchaseChannelsQuery.Data(
            GetPurchaseChannelsQuery.GetAddCertificateFormOptions(
                listOf(
                    GetPurchaseChannelsQuery.PurchaseChannel("boutique", "In boutique"),
                    GetPurchaseChannelsQuery.PurchaseChannel("Boutique", "Other case"),
                    null
                )
            )
        )

        val channels = data.toPurchaseChannels()

        // Matching is case-sensitive: boutique maps to BOUTIQUE, while Boutique falls to OTHER.
        // The null entry is kept as OTHER with an empty label, so three inputs give three
        // channels.
        assertEquals(listOf(PurchaseChannel.BOUTIQUE, PurchaseChannel.OTHER, PurchaseChannel.OTHER), channels.map { it.type })
        assertEquals("", channels[2].label)
    }
}
