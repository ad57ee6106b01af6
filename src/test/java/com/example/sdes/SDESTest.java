/*
 * Checks SDES against fixed vectors for the key 1010000010 with zero-based standard tables:
 * subkeys, single-byte encryption and decryption, a round trip over all 256 byte values, and the
 * fk, funcionF and inverse-IP steps. JUnit builds a fresh instance per test, so no state carries
 * over.
 */
package com.example.sdes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SDESTest {
    // tablas estandar de S-DES como indices desde 0
    private static final int P10[] = {2, 4, 1, 6, 3, 9, 0, 8, 7, 5};
    private static final int P8[] = {5, 2, 6, 3, 7, 4, 9, 8};
    private static final int IP[] = {1, 5, 2, 0, 3, 7, 4, 6};
    private static final int EP[] = {3, 0, 1, 2, 1, 2, 3, 0};
    private static final int P4[] = {1, 3, 2, 0};
    private static final String LLAVE = "1010000010";

    private SDES sdes = new SDES(' ', LLAVE, P10, P8, IP, EP, P4);

    @Test
    public void encriptarCifraElCaracter()
    {
        // Here the character goes to the constructor, and the no-argument encriptar is expected to
        // return it as a one-character string.
        SDES cifrador = new SDES((char) 0b10010111, LLAVE, P10, P8, IP, EP, P4);
        assertEquals(String.valueOf((char) 0b00111000), cifrador.encriptar());
    }

    @Test
    public void obtenerLlavesDaK1yK2()
    {
        assertArrayEquals(new String[] {"10100100", "01000011"}, sdes.obtenerLlaves(LLAVE));
    }

    @Test
    public void desencriptarDevuelveElCaracter()
    {
        String keys[] = sdes.obtenerLlaves(LLAVE);
        assertEquals((char) 0b10010111, sdes.desencriptar(0b00111000, keys));
        // Every 8-bit value must survive encryption then decryption with the same subkeys.
        for (int c = 0; c < 256; c++) {
            assertEquals((char) c, sdes.desencriptar(sdes.encriptar(c, keys), keys));
        }
    }

    @Test
    public void fkMezclaSoloLaMitadIzquierda()
    {
        // The right nibble 1101 should pass unchanged while the left 0101 becomes 1010.
        assertEquals("10101101", sdes.fk("01011101", "10100100"));
    }

    @Test
    public void funcionFEligeFilaColumnaYMatriz()
    {
        // fila con los bits 0 y 3, columna con los bits 1 y 2
        assertEquals("10", sdes.funcionF("1010", 0));
        assertEquals("00", sdes.funcionF("1010", 1));
        assertEquals("11", sdes.funcionF("0001", 0));
        // Index 2, beyond matrices 0 and 1, is expected to give an empty string.
        assertEquals("", sdes.funcionF("1010", 2));
    }

    @Test
    public void inversoIPDeshaceLaPermutacionInicial()
    {
        for (int i = 0; i < 8; i++) {
            // A single 1 at position i, e.g. 00100000 for i=2, checks each bit's path through the
            // permutation separately.
            String bloque = "00000000".substring(0, i) + "1" + "00000000".substring(i + 1);
            assertEquals(bloque, sdes.inversoIP(sdes.PermutacionInicial(bloque)));
        }
    }
}
