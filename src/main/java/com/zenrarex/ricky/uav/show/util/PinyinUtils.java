/*
 * Converts Chinese text to pinyin, either as full syllables or as first letters only, using
 * pinyin4j with lowercase, tone-free output. The two methods share no state. They differ in which
 * characters they convert and in what they keep.
 */
package com.zenrarex.ricky.uav.show.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtils {
    /**
     * 将字符串中的中文转化为拼音,其他字符不变
     *
     * @param inputString
     * @return
     */
    public static String getPingYin(String inputString) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        // The input is trimmed first, and a null inputString throws NullPointerException.
        char[] input = inputString.trim().toCharArray();
        String output = "";

        // The try wraps the whole loop, so if the format is rejected, the text built so far is
        // returned.
        try {
            for (char curchar : input) {
                // Only characters from U+4E00 to U+9FA5 are converted. A character with several
                // readings takes the first, so "张三1" gives "zhangsan1", and ü is written as v. A
                // character the library has no reading for is kept as it is.
                if (Character.toString(curchar).matches("[\\u4E00-\\u9FA5]+")) {
                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(curchar, format);
                    output += temp != null ? temp[0] : Character.toString(curchar);
                } else
                    output += Character.toString(curchar);
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
        }
        return output;
    }

    /**
     * 将字符串中的中文转化为拼音的首字母
     *
     * @param str
     * @return
     */
    public static String getFirstSpell(String str) {
        StringBuffer sb = new StringBuffer();
        char[] charArray = str.toCharArray();
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (char c : charArray) {
            // Every char above 128 is looked up, not only the range used by getPingYin. A char
            // with no reading is dropped rather than kept.
            if (c > 128) {
                try {
                    String[] strArr = PinyinHelper.toHanyuPinyinStringArray(c, defaultFormat);// 转换得出结果
                    if (strArr != null) {
                        // Only the first letter of the first reading is kept, so "张" gives "z".
                        sb.append(strArr[0].charAt(0));// 取首字母
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            } else {
                sb.append(c);
            }
        }
        // \W strips everything except letters, digits and underscore, so "张 三-1" becomes "zs1".
        return sb.toString().replaceAll("\\W", "").trim();
    }
}
