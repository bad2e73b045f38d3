/*
 * Carries forty-eight text values and a string array as public fields, and renders them all as one
 * string on demand. Callers fill the fields directly, since there is no constructor, setter or
 * validation, and any field left unset stays null. toString reads every field once, in a fixed
 * order unrelated to the numbering, and puts a label produced by StringDecoder in front of each
 * value. Nothing else in the class reads the fields, so it only holds data and formats it.
 */
package app.ads.max;

import app.build.StringDecoder;

import java.util.Arrays;

/**
 * Instances are mutable and share no state, and each call to toString builds a fresh string from
 * whatever the fields hold at that moment.
 */
public class ProfileRecord {
    /**
     * Each textNN field is independent: the number only names it and does not fix its place in the
     * toString output, where text16 comes first and text01 fourth.
     */
    public String text01;
    public String text02;
    public String text03;
    public String text04;
    public String text05;
    public String text06;
    public String text07;
    public String text08;
    public String text09;
    public String text10;
    public String text11;
    public String text12;
    public String text13;
    public String text14;
    public String text15;
    public String text16;
    public String text17;
    public String text18;
    public String text19;
    public String text20;
    public String text21;
    public String text22;
    public String text23;
    public String text24;
    public String text25;
    public String text26;
    public String text27;
    public String text28;
    public String text29;
    public String text30;
    public String text31;
    public String text32;
    public String text33;
    public String text34;
    public String text35;
    public String text36;
    public String text37;
    public String text38;
    public String text39;
    public String text40;
    public String text41;
    public String text42;
    public String text43;
    public String text44;
    public String text45;
    public String text46;
    public String text47;
    public String text48;


    /**
     * Unlike the text fields, this array is printed through Arrays.toString with no closing quote
     * after it. A null array prints as null, and an array holding a and b prints as [a, b].
     */
    public String[] items;

    /**
     * Builds the output from forty-nine labelled segments: the forty-eight text fields, each
     * followed by a single quote, plus the items array, and then a closing brace.
     */
    @Override
    public String toString() {
        // Every label is recomputed on each call through one of three StringDecoder methods, each
        // given the byte -45 and two byte arrays in a different argument order, so one toString
        // call costs forty-nine decoder calls. Because the chain starts with a String, each quote
        // and the final brace are appended as characters rather than summed as numbers. A null
        // text field prints as the four letters null between its label and its quote. The items
        // segment sits between text06 and text08.
        return StringDecoder.decodeWithSeedAndKey(new byte[]{},(byte)-45,new byte[]{})+text16 + '\'' +
                StringDecoder.decodeWithSeedAndKey(new byte[]{},(byte)-45,new byte[]{})+text07 + '\'' +
                StringDecoder.decodeSeedFirst((byte)-45,new byte[]{},new byte[]{})+text13 + '\'' +
                StringDecoder.decodeWithKeySeed(new byte[]{},new byte[]{},(byte)-45)+text01 + '\'' +
                StringDecoder.decodeWithKeySeed(new byte[]{},new byte[]{},(byte)-45)+text19 + '\'' +
                StringDecoder.decodeWithSeedAndKey(new byte[]{},(byte)-45,new byte[]{})+text21 + '\'' +
                StringDecoder.decodeWithSeedAndKey(new byte[]{},(byte)-45,new byte[]{})+text17 + '\'' +
                StringDecoder.decodeWithKeySeed(new byte[]{},new byte[]{},(byte)-45)+text09 + '\'' +
                StringDecoder.decodeSeedFirst((byte)-45,new byte[]{},new byte[]{})+text44 + '\'' +
                StringDecoder.decodeWithSeedAndKey(new byte[]{},(byte)-45,new byte[]{})+text27 + '\'' +
                StringDecoder.decodeWithSeedAndKey(new byte[]{},(byte)-45,new byte[]{})+text05 + '\'' +
                StringDecoder.decodeWithKeySeed(new byte[]{},new byte[]{},(byte)-45)+text03 + '\'' +
                StringDecoder.decodeSeedFirst((byte)-45,new byte[]{},new byte[]{})+text04 + '\'' +
                StringDecoder.decodeSeedFirst((byte)-45,new byte[]{},new byte[]{})+text20 + '\'' +
                StringDecoder.decodeWithSeedAndKey(new byte[]{},(byte)-45,new byte[]{})+text15 + '\'' +
                StringDecoder.decodeWithSeedAndKey(new byte[]{},(byte)-45,new byte[]{})+text40 + '\'' +
                StringDecoder.decodeSeedFirst((byte)-45,new byte[]{},new byte[]{})+text30 + '\'' +
                StringDecoder.decodeSeedFirst((byte)-45,new byte[]{},new byte[]{})+text10 + '\'' +
                StringDecoder.decodeSeedFirst((byte)-45,new byte[]{},new byte[]{})+text12 + '\'' +
                StringDecoder.decodeSeedFirst((byte)-45,new byte[]{},new byte[]{})+text47 + '\'' +
                StringDecoder.decodeWithKeySeed(new byte[]{},new byte[]{},(byte)-45)+text22 + '\'' +
                StringDecoder.decodeSeedFirst((byte)-45,new byte[]{},new byte[]{})+text36 + '\'' +
                StringDecoder.decodeWithKeySeed(new byte[]{},new byte[]{},(byte)-45)+text23 + '\'' +
                StringDecoder.decodeWithSeedAndKey(new byte[]{},(byte)-45,new byte[]{})+text33 + '\'' +
                StringDecoder.decodeWithKeySeed(new byte[]{},new byte[]{},(byte)-45)+text38 + '\'' +
                StringDecoder.decodeWithKeySeed(new byte[]{},new byte[]{},(byte)-45)+text14 + '\'' +
                StringDecoder.decodeSeedFirst((byte)-45,new byte[]{},new byte[]{})+text37 + '\'' +
                StringDecoder.decodeWithSeedAndKey(new byte[]{},(byte)-45,new byte[]{})+text11 + '\'' +
                StringDecoder.decodeWithKeySeed(new byte[]{},new byte[]{},(byte)-45)+text24 + '\'' +
                StringDecoder.decodeSeedFirst((byte)-45,new byte[]{},new byte[]{})+text26 + '\'' +
                StringDecoder.decodeWithKeySeed(new byte[]{},new byte[]{},(byte)-45)+text45 + '\'' +
                StringDecoder.decodeWithKeySeed(new byte[]{},new byte[]{},(byte)-45)+text43 + '\'' +
                StringDecoder.decodeSeedFirst((byte)-45,new byte[]{},new byte[]{})+text31 + '\'' +
                StringDecoder.decodeSeedFirst((byte)-45,new byte[]{},new byte[]{})+text29 + '\'' +
                StringDecoder.decodeSeedFirst((byte)-45,new byte[]{},new byte[]{})+text28 + '\'' +
                StringDecoder.decodeSeedFirst((byte)-45,new byte[]{},new byte[]{})+text41 + '\'' +
                StringDecoder.decodeWithKeySeed(new byte[]{},new byte[]{},(byte)-45)+text39 + '\'' +
                StringDecoder.decodeWithSeedAndKey(new byte[]{},(byte)-45,new byte[]{})+text46 + '\'' +
                StringDecoder.decodeSeedFirst((byte)-45,new byte[]{},new byte[]{})+text42 + '\'' +
                StringDecoder.decodeSeedFirst((byte)-45,new byte[]{},new byte[]{})+text18 + '\'' +
                StringDecoder.decodeSeedFirst((byte)-45,new byte[]{},new byte[]{})+text02 + '\'' +
                StringDecoder.decodeSeedFirst((byte)-45,new byte[]{},new byte[]{})+text34 + '\'' +
                StringDecoder.decodeSeedFirst((byte)-45,new byte[]{},new byte[]{})+text32 + '\'' +
                StringDecoder.decodeWithSeedAndKey(new byte[]{},(byte)-45,new byte[]{})+text06 + '\'' +
                StringDecoder.decodeWithKeySeed(new byte[]{},new byte[]{},(byte)-45)+ Arrays.toString(items)+
                StringDecoder.decodeSeedFirst((byte)-45,new byte[]{},new byte[]{})+text08 + '\'' +
                StringDecoder.decodeSeedFirst((byte)-45,new byte[]{},new byte[]{})+text25 + '\'' +
                StringDecoder.decodeWithKeySeed(new byte[]{},new byte[]{},(byte)-45)+text35 + '\'' +
                StringDecoder.decodeWithSeedAndKey(new byte[]{},(byte)-45,new byte[]{})+text48 + '\'' +
                '}';
    }
}
