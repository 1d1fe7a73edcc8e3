/*
 * Checks ScaleProtocol against a fake scale. A ServerSocket on loopback port 4001 reads one frame
 * up to CR on another thread and writes a reply, while the test sends a PLU record with sentPlu. A
 * reply that starts with the frame header counts as success, and one without it counts as failure.
 */
package com.braberia.ipos.food.device.scale.dahua

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScaleProtocolTest {

    @Test
    fun pluRecordGoesToTheScaleAtItsAddress() {
        ServerSocket().use { scale ->
            scale.reuseAddress = true
            scale.bind(InetSocketAddress(InetAddress.getLoopbackAddress(), 4001))
            // The scale reads one frame (up to CR) and answers with the frame's header.
            val received = CompletableFuture.supplyAsync {
                scale.accept().use { s ->
                    val frame = StringBuilder()
                    while (!frame.endsWith("\r")) frame.append(s.getInputStream().read().toChar())
                    s.getOutputStream().write("!0V".toByteArray())
                    frame.toString()
                }
            }

            val plu = ScaleProtocol.PLUInfor()
            assertTrue(plu.setPluNo(12))
            assertTrue(plu.setMerchandiseCode("0000012"))
            assertTrue(plu.setPrice(3580))
            assertTrue(plu.setWeightMode(0))
            assertTrue(plu.setMerchandiseQuwei(ScaleProtocol.toAreaCode("牛肉A")))
            val protocol = ScaleProtocol()
            // Only the address is set here, so the port the protocol connects to must be 4001 for
            // the fake scale to see the frame.
            protocol.mScaleIP = scale.inetAddress.hostAddress
            assertTrue(protocol.sentPlu(plu))
            protocol.closeSocket()

            val frame = received.get(5, TimeUnit.SECONDS)
            assertEquals(plu.toString(), frame)
            // PLU number 12 is padded to 0012, followed by A and the code 0000012, then price 3580
            // padded to 003580.
            assertTrue(frame.startsWith("!0V0012A0000012003580"))
            assertTrue(frame.endsWith("B370340660333C00D00E\r"))
        }
    }

    @Test
    fun aReplyWithoutTheFrameHeaderIsNoSuccess() {
        ServerSocket().use { scale ->
            scale.reuseAddress = true
            scale.bind(InetSocketAddress(InetAddress.getLoopbackAddress(), 4001))
            CompletableFuture.runAsync {
                scale.accept().use { s ->
                    while (s.getInputStream().read() != '\r'.code) continue
                    s.getOutputStream().write("?".toByteArray())
                }
            }
            val protocol = ScaleProtocol()
            protocol.mScaleIP = scale.inetAddress.hostAddress
            assertFalse(protocol.sentPlu(ScaleProtocol.PLUInfor()))
            protocol.closeSocket()
        }
    }
}
