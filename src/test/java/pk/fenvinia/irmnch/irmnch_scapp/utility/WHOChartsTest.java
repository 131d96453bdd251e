package pk.fenvinia.irmnch.irmnch_scapp.utility;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** WHO z-score bands: which side of a cut-off line a measurement falls, per sex and table. */
public class WHOChartsTest {

    @Test
    public void weightForLengthAndHeightBands() {
        // Boys 0-2 years at 45 cm: -3 SD line 1.9 kg; a value on a line goes towards the median.
        assertEquals("-3 SD", WHOCharts.getZScoreFromWFHOrL(1.85, 45, WHOCharts.wflBoys0To2RowArray, WHOCharts.wflBoys0To2Array));
        assertEquals("-2 SD", WHOCharts.getZScoreFromWFHOrL(1.9, 45, WHOCharts.wflBoys0To2RowArray, WHOCharts.wflBoys0To2Array));
        // 45.2 cm uses the nearest row (45), and lengths below the table use its first row.
        assertEquals("-3 SD", WHOCharts.getZScoreFromWFHOrL(1.85, 45.2, WHOCharts.wflBoys0To2RowArray, WHOCharts.wflBoys0To2Array));
        assertEquals("-3 SD", WHOCharts.getZScoreFromWFHOrL(1.85, 30, WHOCharts.wflBoys0To2RowArray, WHOCharts.wflBoys0To2Array));
        // Girls 2-5 years at 65 cm: median 7.2, +3 SD line 9.7 kg.
        assertEquals("Normal", WHOCharts.getZScoreFromWFHOrL(7.2, 65, WHOCharts.wfhGirls2To5RowArray, WHOCharts.wfhGirls2To5Array));
        assertEquals("2 SD", WHOCharts.getZScoreFromWFHOrL(9.7, 65, WHOCharts.wfhGirls2To5RowArray, WHOCharts.wfhGirls2To5Array));
        assertEquals("3 SD", WHOCharts.getZScoreFromWFHOrL(9.8, 65, WHOCharts.wfhGirls2To5RowArray, WHOCharts.wfhGirls2To5Array));
    }

    @Test
    public void girlsAreScoredOnTheGirlsTables() {
        // At birth the -3 SD weight line is 2.1 kg for boys and 2.0 kg for girls.
        assertEquals("-3 SD", WHOCharts.getZScoreFromWFAMale(0, 2.05));
        assertEquals("-2 SD", WHOCharts.getZScoreFromWFAFemale(0, 2.05));
        // Length at birth: boys' -2 SD line 46.1 cm, girls' 45.4 cm.
        assertEquals("-2 SD", WHOCharts.getZScoreFromLFABoy0To2(0, 46));
        assertEquals("-1 SD", WHOCharts.getZScoreFromLFAFemale0To2(0, 46));
        // Height at 24 months: boys' -2 SD line 81 cm, girls' 79.3 cm.
        assertEquals("-2 SD", WHOCharts.getZScoreFromHFABoy2To5(24, 80));
        assertEquals("-1 SD", WHOCharts.getZScoreFromHFAGirl2To5(24, 80));
    }
}
