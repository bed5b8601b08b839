/*
 * Each test passes literal inputs straight to RegularExpressionUtils or FilterUtil and asserts
 * only the returned boolean, so the lists mark where each pattern draws its line.
 */
package app.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The checks made before sending a patient's phone number (MedicalCasesDetailActivity), an
 * invoice email (BillActivity) and a real name (DoctorInformationActivity, AddAccountsActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class InputPatternsTest {

    @Test
    public void mobileNumbers() {
        assertTrue(RegularExpressionUtils.isMobileNO("13800138000"));
        assertTrue(RegularExpressionUtils.isMobileNO("19912345678"));
        // The 13 and 19 prefixes pass but 12 fails, so the second digit is checked, not only the
        // length.
        assertFalse(RegularExpressionUtils.isMobileNO("12800138000"));
        // Exactly eleven digits: ten or twelve fail.
        assertFalse(RegularExpressionUtils.isMobileNO("1380013800"));
        assertFalse(RegularExpressionUtils.isMobileNO("138001380001"));
        assertFalse(RegularExpressionUtils.isMobileNO("138 0013 8000"));
        assertFalse(RegularExpressionUtils.isMobileNO(""));
        // Null has to give false, not an exception.
        assertFalse(RegularExpressionUtils.isMobileNO(null));
    }

    @Test
    public void invoiceEmail() {
        // Dots and a plus in the local part, and a multi-level domain, must be accepted.
        assertTrue(RegularExpressionUtils.checkEmail("zhang.san+bill@mail.example.com"));
        assertFalse(RegularExpressionUtils.checkEmail("zhangsan@example"));
        assertFalse(RegularExpressionUtils.checkEmail("zhang san@example.com"));
        assertFalse(RegularExpressionUtils.checkEmail(""));
    }

    @Test
    public void realNamesRejectEmojiButNotRareCharacters() {
        // Both this emoji and the CJK name below are surrogate pairs, so being outside the BMP
        // alone must not decide the result.
        assertTrue(FilterUtil.isContainsEmoji("张三\uD83D\uDE00"));
        assertTrue(FilterUtil.isContainsEmoji("李❤四"));
        assertFalse(FilterUtil.isContainsEmoji("欧阳娜娜"));
        // 𠀀 (U+20000) is a CJK character outside the BMP, as some names use.
        assertFalse(FilterUtil.isContainsEmoji("王\uD840\uDC00"));
    }
}
