/*
 * Checks the program's console output end to end: start sends System.out to a buffer, sets the
 * step count, calls ChinoWorld.main, restores the console and keeps only the lines holding " -> "
 * or " has ". Each test expects EXCHANGE once per step, then each agent's goods.
 */
package Chino;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

/**
 * Starts the model as a user does, through ChinoWorld.main, and reads what it prints.
 */
public class ChinoWorldTest {

    /**
     * One step's events in delivery order: fifteen alternating remarks, then the sale, where a
     * price of 0 and an order of 1 lead to a payment of MoneyGoods 0.0 for SandwichesGoods 1.0.
     */
    private static final List<String> EXCHANGE = Arrays.asList(
            "GirlAgent -> BoyAgent: ねえ？耳ついてる？",
            "BoyAgent -> GirlAgent: ・・・・・",
            "GirlAgent -> BoyAgent: おーい。",
            "BoyAgent -> GirlAgent: ・・・・・",
            "GirlAgent -> BoyAgent: ・・・・・",
            "BoyAgent -> GirlAgent: あ、俺？何？",
            "GirlAgent -> BoyAgent: 耳、ついてる？",
            "BoyAgent -> GirlAgent: 耳？・・・・・ついてないけど・・・なんで？",
            "GirlAgent -> BoyAgent: いや、ないならいいんだけど",
            "BoyAgent -> GirlAgent: あ、好きなんだ？",
            "GirlAgent -> BoyAgent: うん。あのフニって感じがね、たまらないのよ。",
            "BoyAgent -> GirlAgent: あ～・・・俺は耳付きダメだわ。サンドイッチは真っ白じゃなきゃ。",
            "GirlAgent -> BoyAgent: そっか。",
            "BoyAgent -> GirlAgent: 耳なしでよければあげるよ？",
            "GirlAgent -> BoyAgent: もらってもいいの？",
            "BoyAgent -> GirlAgent: PriceInformation 0",
            "GirlAgent -> BoyAgent: OrderInformation 1",
            "BoyAgent -> GirlAgent: PriceInformation 0",
            "GirlAgent -> BoyAgent: MoneyGoods 0.0",
            "BoyAgent -> GirlAgent: SandwichesGoods 1.0");

    /** Runs ChinoWorld.main and returns what the model printed: the channel events, then the goods. */
    private static List<String> start(String steps) {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Autoflush puts each println in the buffer at once, and UTF-8 here and in the decode
        // below keeps the Japanese lines intact.
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        // Null leaves "steps" unset, the case expected to run exactly one step.
        if (steps != null) {
            System.setProperty("steps", steps);
        }
        try {
            ChinoWorld.main(new String[0]);
        } finally {
            System.setOut(console);
            System.clearProperty("steps");
        }
        return Arrays.stream(out.toString(StandardCharsets.UTF_8).split("\n"))
                .filter(line -> line.contains(" -> ") || line.contains(" has "))
                .collect(Collectors.toList());
    }

    @Test
    public void startRunsOneStepAndPrintsTheAgentsGoods() {
        List<String> expected = new ArrayList<>(EXCHANGE);
        // After one sale at price 0 the boy holds 499 sandwiches and the girl 1, while the girl's
        // money stays 500.0.
        expected.addAll(Arrays.asList(
                "BoyAgent has SandwichesGoods 499.0",
                "BoyAgent has MoneyGoods 0.0",
                "GirlAgent has MoneyGoods 500.0",
                "GirlAgent has SandwichesGoods 1.0"));
        assertEquals(expected, start(null));
    }

    @Test
    public void eachStepRunsTheWholeConversationAndSale() {
        List<String> expected = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            expected.addAll(EXCHANGE);
        }
        // Three sales of one sandwich each at price 0: the boy goes 500 - 3 = 497, the girl has 3,
        // and money is unchanged.
        expected.addAll(Arrays.asList(
                "BoyAgent has SandwichesGoods 497.0",
                "BoyAgent has MoneyGoods 0.0",
                "GirlAgent has MoneyGoods 500.0",
                "GirlAgent has SandwichesGoods 3.0"));
        assertEquals(expected, start("3"));
    }
}
