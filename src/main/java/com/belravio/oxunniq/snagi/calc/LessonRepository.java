/*
 * Holds the app's fixed content catalogue in static lists and hands them out through getters that
 * fill each list the first time it is found empty. Topic entries pair a title with a relative text
 * path and a mipmap icon. Article and guide entries add a remote image address and a short
 * summary. Problem-solving entries pair a title, a text path and an image address.
 * getProblemSolvingSections builds five sections by calling the five item getters, so calling it
 * first also fills those lists, and each getter returns the shared static list itself, so all
 * callers see one instance.
 */
package com.belravio.oxunniq.snagi.calc;

import android.content.Context;
import android.util.TypedValue;

import com.belravio.oxunniq.snagi.entity.DataModel;
import com.belravio.oxunniq.snagi.entity.Tab3Model;
import com.finch.is.formula.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 该类代表一个数学课程的存储库，包含课程的基本信息。
 */
public class LessonRepository {
    // 数学主题列表和物理主题列表
    private static final List<DataModel> mathTopics = new ArrayList<>();
    /**
     * Both topic lists are private and reachable only through their getters, which fill them on
     * demand; the lists below are public and can be read directly, in which case they stay empty
     * until their own getter has run once.
     */
    private static final List<DataModel> physicsTopics = new ArrayList<>();

    // 计算器相关数据列表
    public static final List<DataModel> calculatorArticles = new ArrayList<>();
    /**
     * Filled by getScientificCalculatorGuides with eleven entries in a fixed order; final fixes
     * the list instance, not its contents, so outside code may still add or remove items.
     */
    public static final List<DataModel> scientificCalculatorGuides = new ArrayList<>();

    // 解题部分的数据列表
    public static final List<Tab3Model> problemSolvingSections = new ArrayList<>();
    /**
     * Each section built into this list holds the list returned by one of the five item getters
     * below, and those getters fill their lists during getProblemSolvingSections itself.
     */
    public static final List<DataModel> choiceQuestionItems = new ArrayList<>();
    /**
     * Each of these five lists receives four entries from its own getter, whether that getter is
     * called directly or through getProblemSolvingSections; whichever call comes first does the
     * filling.
     */
    public static final List<DataModel> fillBlankItems = new ArrayList<>();
    public static final List<DataModel> judgmentItems = new ArrayList<>();
    public static final List<DataModel> answerItems = new ArrayList<>();
    public static final List<DataModel> proofItems = new ArrayList<>();
    /**
     * 将 dp 单位转换为像素单位
     *
     * @param context 上下文
     * @param dp      dp 单位的数值
     * @return 转换后的像素值
     */
    public static int dpToPx(Context context, float dp) {
        // applyDimension with the DIP unit multiplies dp by the display density from the context's
        // resources, and the int cast then truncates toward zero instead of rounding: 16dp at
        // density 2.75 gives 44.0 and so 44, while 3dp at density 2.625 gives 7.875 and so 7. The
        // context must be non-null because its resources are read, and a negative dp gives a
        // negative pixel count.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources()
                .getDisplayMetrics());
    }

    /**
     * 获取数学主题列表
     *
     * @return mathTopics 数学主题列表
     */
    public static List<DataModel> getMathTopics() {

        // 如果数学主题列表为空，填充数据
        if (mathTopics.isEmpty()) {
            // Filled only while the list is empty, so repeated calls return the same five entries
            // without duplicates; if a caller clears the returned list the next call refills it,
            // but if a caller adds an item to an empty list the fill is skipped from then on. Each
            // entry takes a title, a path from home/1.txt to home/5.txt and a mipmap icon id.
            mathTopics.add(new DataModel("基本函数","home/1.txt", R.mipmap.iv1_1));
            mathTopics.add(new DataModel("三角函数","home/2.txt", R.mipmap.iv1_2));
            mathTopics.add(new DataModel("空间向量","home/3.txt", R.mipmap.iv1_3));
            mathTopics.add(new DataModel("立体几何","home/4.txt", R.mipmap.iv1_4));
            mathTopics.add(new DataModel("圆与方程","home/5.txt", R.mipmap.iv1_5));
        }
        return mathTopics;
    }

    /**
     * 获取物理主题列表
     *
     * @return physicsTopics 物理主题列表
     */
    public static List<DataModel> getPhysicsTopics() {

        // Same fill-once-when-empty rule as getMathTopics; the paths continue the numbering at
        // home/6.txt to home/10.txt, so the two topic lists never share a path.
        if (physicsTopics.isEmpty()) {
            physicsTopics.add(new DataModel("经典力学","home/6.txt", R.mipmap.iv2_1));
            physicsTopics.add(new DataModel("热力学","home/7.txt", R.mipmap.iv2_2));
            physicsTopics.add(new DataModel("光学","home/8.txt", R.mipmap.iv2_3));
            physicsTopics.add(new DataModel("电磁学","home/9.txt", R.mipmap.iv2_4));
            physicsTopics.add(new DataModel("原子物理","home/10.txt", R.mipmap.iv2_5));
        }
        return physicsTopics;
    }

    /**
     * 计算器文章列表
     *
     * @return 文章列表
     */
    public static List<DataModel> getCalculatorArticles() {
        // Uses the four-argument DataModel form: title, remote image address, relative article
        // path, then summary. The paths here are article 8, 6 and 7 in that order, so list
        // position and file number do not line up.
        if (calculatorArticles.isEmpty()) {
            calculatorArticles.add(new DataModel(
                    "计算器的功能类型 计算器有哪些种类",
                    "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fsafe-img.xhscdn.com%2Fbw%2Fb37f1d2a-d0d0-4285-a3d6-96acfe67ce0b%3FimageView2%2F2%2Fw%2F1080%2Fformat%2Fjpg&refer=http%3A%2F%2Fsafe-img.xhscdn.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1697630246&t=6a18a13eac02a6ea5765a20ca20112ad",
                    "article/8.txt",
                    "一般是手持式计算器，便于携带，使用也较方便，但一般情况下，功能较简单，也不太方便进行功能升级。也有少部分功能强大的图形式手持计算器，但由于价格最贵，在平板电脑与智能手机普及的情况下，不建议购买最贵的多功能手持计算器。\n"));

            // Summary strings go in untrimmed: this one begins and ends with a space, and the
            // previous entry's ends with a newline.
            calculatorArticles.add(new DataModel(
                    "常用计算器工具有哪些 智能计算器使用教程",
                    "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fsafe-img.xhscdn.com%2Fbw%2F3c386a98-e06c-45bc-9b10-f1ec5aba00a1%3FimageView2%2F2%2Fw%2F1080%2Fformat%2Fjpg&refer=http%3A%2F%2Fsafe-img.xhscdn.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1697630246&t=1df35719cc87b4441888149aae692842",
                    "article/6.txt",
                    " 计算器一般指的是电子计算器，即一种用来做数字计算的工具，是大多数人学习、工作中少不了的一种用具。普通计算器的使用方法不难，只要掌握了各个计算器快捷键的功能，就能进行简单的数字计算，比较复杂一点的科学计算器则需要通过借助计算器说明书来掌握它的使用方法。除了电子计算器之外，还有很多计算器在线计算、计算器软件之类的程序可供我们使用，那么这些计算器怎么使用呢？来和Maigoo网编一起了解下吧！ "));

            calculatorArticles.add(new DataModel(
                    "计算器的工作原理是什么 计算器原理分析",
                    "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fsafe-img.xhscdn.com%2Fbw1%2Fc597f747-64f0-4220-bb3d-943d04231858%3FimageView2%2F2%2Fw%2F1080%2Fformat%2Fjpg&refer=http%3A%2F%2Fsafe-img.xhscdn.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1697630246&t=5240cb47acb0feb7e528045b235decce",
                    "article/7.txt",
                    "计算机的基本原理是存储程序和程序控制。预先要把指挥计算机如何进行操作的指令序列（称为程序）和原始数据通过输入设备输送到计算机内存贮器中。每一条指令中明确规定了计算机从哪个地址取数，进行什么操作，然后送到什么地址去等步骤。"));
        }
        // Three entries once filled; reading the public calculatorArticles field before this
        // method has run gives an empty list.
        return calculatorArticles;
    }

    /**
     * 科学计算器指南列表
     *
     * @return 科学计算器指南列表
     */
    public static List<DataModel> getScientificCalculatorGuides() {
        // Eleven entries with the same title, image address, path, summary argument order as the
        // calculator articles. Their paths run 3, 1, 2, 4, 5, then 9 through 14, so together with
        // the calculator articles they cover article/1.txt to article/14.txt once each.
        if (scientificCalculatorGuides.isEmpty()) {
            scientificCalculatorGuides.add(new DataModel(
                    "科学计算器功能键图解",
                    "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fimg.alicdn.com%2Fi4%2F0%2FO1CN01QxsAhv1Bs2gA0TDUB_%21%210.jpg&refer=http%3A%2F%2Fimg.alicdn.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1697796595&t=fbd461f27d0af4b450c74f285956647d",
                    "article/3.txt",
                    "计算器里面有一个存储器，默认状态下是空的（即0）。它能保存任意一个数值，也只能存一个值。你可以把它当成一个只能保存一件东西的盒子。"));

            scientificCalculatorGuides.add(new DataModel(
                    "计算器使用小窍门",
                    "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fsafe-img.xhscdn.com%2Fbw1%2F100e3610-0e79-48bb-8c7a-d743b270b3d0%3FimageView2%2F2%2Fw%2F1080%2Fformat%2Fjpg&refer=http%3A%2F%2Fsafe-img.xhscdn.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1697630263&t=8ed4471d5b342853b4d134336eae1215",
                    "article/1.txt",
                    "科学计算器在计算相同乘数的计算式时能简便输入:比如说第一次计算32×5,下一次计算32×18,还要计算32乘以很多数,也就是说被乘数不变,普通计算器第一次输入32×5按等于"));

            scientificCalculatorGuides.add(new DataModel(
                    "你真的了解每个按键的功能吗？",
                    "https://t10.baidu.com/it/app=25&f=JPEG&fm=173&fmt=auto&u=3250611309%2C814353876?w=640&h=640&s=03D0E423E0A65AA7CF2501150100C0E3",
                    "article/2.txt",
                    "经常使用计算器，但平时最多也就做个加法，从没好好研究过上面的那些键都有什么作用。"));

            // The summary is joined from several literals, so the resulting string carries a pair
            // of newlines between its numbered points.
            scientificCalculatorGuides.add(new DataModel(
                    "计算器的功能键说明",
                    "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fsafe-img.xhscdn.com%2Fbw1%2F657c5642-ee53-46be-ac11-fcda78aeb2e1%3FimageView2%2F2%2Fw%2F1080%2Fformat%2Fjpg&refer=http%3A%2F%2Fsafe-img.xhscdn.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1697630272&t=7e05971b118976465fe9ba070d6e37c0",
                    "article/4.txt",
                    "1、计算器的每个按键都有着不同的功能。\n" +
                            "\n" +
                            "2、ON/AC：按下该键表示上电，或清除所有寄存器中的数值。"));

            scientificCalculatorGuides.add(new DataModel(
                    "普通计算器按键功能图解",
                    "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fsafe-img.xhscdn.com%2Fbw1%2F9ddd7b84-c94c-43b0-89d5-9ecb12b6c2df%3FimageView2%2F2%2Fw%2F1080%2Fformat%2Fjpg&refer=http%3A%2F%2Fsafe-img.xhscdn.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1697630272&t=e3268a8344c4e67554094b8d064d00c6",
                    "article/5.txt",
                    "①C：清除键。在数字输入期间,第一次按下此键将清除除存储器内容外的所有数值.如果是太阳能计算器，在计算器关闭状态下，按此键则开启电源，显示屏显示出“0”。"));

            // This summary starts with a newline character, which is passed through as-is.
            scientificCalculatorGuides.add(new DataModel(
                    "函数计算器怎么用 函数计算器百分比怎么按",
                    "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fsafe-img.xhscdn.com%2Fbw1%2Fe554cf4f-07e6-4365-b23b-124f958fc8bb%3FimageView2%2F2%2Fw%2F1080%2Fformat%2Fjpg&refer=http%3A%2F%2Fsafe-img.xhscdn.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1697630283&t=b42b86e2673bc7804e1db29ca3b4f473",
                    "article/9.txt",
                    "\n函数计算器（也称“科学计算器”）是具有初等函数数值计算功能的一类计算器的总称，是计算器中最常用的一类。"));

            scientificCalculatorGuides.add(new DataModel(
                    "轮胎计算器怎么用 轮胎升级计算器使用说明",
                    "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fsafe-img.xhscdn.com%2Fbw1%2F6b3dd441-b2ae-4117-8ea2-9bfbe3632ca9%3FimageView2%2F2%2Fw%2F1080%2Fformat%2Fjpg&refer=http%3A%2F%2Fsafe-img.xhscdn.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1697630301&t=c97a537500cd76a5b9e221188807be83",
                    "article/10.txt",
                    "改装车时如何进行适当的汽车轮胎升级呢？这就对改装人员提出了更高的要求。在升级汽车轮胎之前，首先要确认汽车的轮胎可以升级到什么样的规格什么型号的。这里要遵循一个原则，就是升级后的轮胎直径与原车轮胎直径的差比必须控制在３％以内。"));

            scientificCalculatorGuides.add(new DataModel(
                    "房贷计算器怎么用 房贷在线计算器使用方法说明",
                    "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fsafe-img.xhscdn.com%2Fbw%2F44f30c3c-24dc-4dde-9bd1-36cae916eb78%3FimageView2%2F2%2Fw%2F1080%2Fformat%2Fjpg&refer=http%3A%2F%2Fsafe-img.xhscdn.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1697630301&t=1fa48231ff289b3fce39d59aa25d21e5",
                    "article/11.txt",
                    "计算商业贷款选择等额本金和等额本息的还款方式时，每月的月供、利息总额和还款总额。房贷计算器怎么用？首先选择还款方式是等额本金还是等额本息，填写商业贷款年限、贷款金额以及贷款实际利率，然后选择是否显示还款明细，点击“计算”按钮即可开始计算。下面就和小编一起了解一下吧。"));

            scientificCalculatorGuides.add(new DataModel(
                    "汽车保险计算器如何使用 汽车保险费用计算方法",
                    "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fsafe-img.xhscdn.com%2Fbw%2F41d2eb15-5513-4ac8-b3c6-547b7ef04f01%3FimageView2%2F2%2Fw%2F1080%2Fformat%2Fjpg&refer=http%3A%2F%2Fsafe-img.xhscdn.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1697630301&t=2eb63a32d56e7b9b26f589feb0e8180a",
                    "article/12.txt",
                    "汽车保险的险种众多，对于大部分人来说，计算险种搭配、怎么买车险划算是比较麻烦的，于是就有了汽车保险计算器，它可以帮助计算出车险的价格和搭配。在汽车保险计算器中，可以输入车辆信息后，选择推荐的险种搭配或自行搭配汽车保险险种，然后查看价格。汽车保险费用的计算并不是固定的，不同险种有不同的计算方法。下面一起来了解一下汽车保险费用计算方法吧。"));

            scientificCalculatorGuides.add(new DataModel(
                    "图形计算器怎么用 使用图形计算器教学有什么好处",
                    "https://image2.cn10.cn/upload/images/20210929/16424772660_640x420.jpg",
                    "article/13.txt",
                    "图形计算器是一种用于绘制图形的计算器，它的使用方法与普通计算器有一定的区别，通常是在界面输入需要绘制的函数或方程题目所给出的数据，然后计算器就会绘出需要的函数图形，或帮助解出方程组。很多教师会用图形计算器辅助教学，可以帮助学生创设情境，更好学习和理解，不过也要注意因地制宜使用，避免滥用。下面一起来了解一下图形计算器怎么用吧。"));

            // Like the fourth entry, this summary is built by concatenation, with double newlines
            // separating its numbered steps.
            scientificCalculatorGuides.add(new DataModel(
                    "电脑科学型计算器使用方法(电脑自带计算器怎么使用)",
                    "https://img2.baidu.com/it/u=2632984641,2015939838&fm=253&fmt=auto&app=138&f=JPEG?w=705&h=500",
                    "article/14.txt",
                    "1、鼠标右键点击软件，然后点击属性。\n" +
                            "\n" +
                            "2、进入软件属性后，点击进入快捷方式。\n" +
                            "\n" +
                            "3、进入快捷方式页面后，点击高级。"));
        }
        // Returns the shared list in the order of the add calls above, so inserting an entry in
        // the middle shifts the index of every later one.
        return scientificCalculatorGuides;
    }

    /**
     * 获取解决问题部分的数据列表
     *
     * @return 解决问题部分的数据列表
     */
    public static List<Tab3Model> getProblemSolvingSections() {
        // Builds five sections in a fixed order: choice, fill-blank, judgment, answer, proof, with
        // icons tab3_item_iv1 to tab3_item_iv5 matching that order, a title each, and the list
        // from the matching item getter.
        if (problemSolvingSections.isEmpty()) {
            // The item getter runs before the Tab3Model constructor, so the list handed in already
            // holds its four entries.
            problemSolvingSections.add(new Tab3Model(
                    R.mipmap.tab3_item_iv1,
                    "选择题解题与思路",
                    getChoiceQuestionItems()));

            problemSolvingSections.add(new Tab3Model(
                    R.mipmap.tab3_item_iv2,
                    "填空题解题与思路",
                    getFillBlankItems()));

            problemSolvingSections.add(new Tab3Model(
                    R.mipmap.tab3_item_iv3,
                    "判断题解题与思路",
                    getJudgmentItems()));

            problemSolvingSections.add(new Tab3Model(
                    R.mipmap.tab3_item_iv4,
                    "解答题解题与思路",
                    getAnswerItems()));

            problemSolvingSections.add(new Tab3Model(
                    R.mipmap.tab3_item_iv5,
                    "证明题解题与思路",
                    getProofItems()));
        }
        // Guarded by the same empty check, so the sections are built once; clearing this list and
        // calling again rebuilds them from the item lists, which are not refilled while they still
        // hold entries.
        return problemSolvingSections;
    }

    /**
     * 获取选择题部分的数据列表
     *
     * @return 选择题部分的数据列表
     */
    public static List<DataModel> getChoiceQuestionItems() {
        // Uses the three-string DataModel form ordered title, relative tab3 path, then remote
        // image address, which differs from the article lists where the image address comes
        // second. Paths here are tab3/1.txt to tab3/4.txt.
        if (choiceQuestionItems.isEmpty()) {
            choiceQuestionItems.add(new DataModel(
                    "选择题解题方法、解题思路、高分技巧",
                    "tab3/1.txt",
                    "https://img1.baidu.com/it/u=1217813273,3449166686&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=246"));

            choiceQuestionItems.add(new DataModel(
                    "数学选择题答题技巧",
                    "tab3/2.txt",
                    "https://nimg.ws.126.net/?url=https://dingyue.ws.126.net/2021/0904/04d5e2f4j00qywh5n0019c000p000dwm.jpg&thumbnail=650x2147483647&quality=80&type=jpg"));

            choiceQuestionItems.add(new DataModel(
                    "高考“选择题”答题有何技巧？",
                    "tab3/3.txt",
                    "https://p8.itc.cn/images01/20201126/a116ab1b72174856b4edc09a9a9971ca.jpeg"));

            choiceQuestionItems.add(new DataModel(
                    "怎么样才能让选择题分数接近满分的正确答题技巧",
                    "tab3/4.txt",
                    "https://nimg.ws.126.net/?url=http%3A%2F%2Fdingyue.ws.126.net%2F2023%2F0919%2F81d3372aj00s17mo8000qc000hs00bvm.jpg&thumbnail=660x2147483647&quality=80&type=jpg"));
        }
        return choiceQuestionItems;
    }

    /**
     * 获取填空题部分的数据列表
     *
     * @return 填空题部分的数据列表
     */
    public static List<DataModel> getFillBlankItems() {
        // Same three-string argument order as the choice items, with paths tab3/5.txt to
        // tab3/8.txt.
        if (fillBlankItems.isEmpty()) {
            fillBlankItems.add(new DataModel(
                    "选词填空7大解题技巧详解",
                    "tab3/5.txt",
                    "https://img0.baidu.com/it/u=1885969947,334187167&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=367"));

            fillBlankItems.add(new DataModel(
                    "选择填空答题技巧总结与归纳",
                    "tab3/6.txt",
                    "https://img1.baidu.com/it/u=721199197,595439938&fm=253&fmt=auto&app=138&f=JPEG?w=375&h=500"));

            fillBlankItems.add(new DataModel(
                    "中考数学专题一，选择题、填空题常用的四个解题技巧",
                    "tab3/7.txt",
                    "https://img2.baidu.com/it/u=1416072393,4029776205&fm=253&fmt=auto&app=120&f=JPEG?w=1357&h=800"));

            fillBlankItems.add(new DataModel(
                    "短文填空解题方法技巧",
                    "tab3/8.txt",
                    "https://img2.baidu.com/it/u=657047812,475408301&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=500"));
        }
        return fillBlankItems;
    }

    /**
     * 获取判断题部分的数据列表
     *
     * @return 判断题部分的数据列表
     */
    public static List<DataModel> getJudgmentItems() {
        // Judgment entries take paths tab3/9.txt to tab3/12.txt and follow the same empty check
        // before filling.
        if (judgmentItems.isEmpty()) {
            judgmentItems.add(new DataModel(
                    "数学解题技巧——判断题",
                    "tab3/9.txt",
                    "https://img2.baidu.com/it/u=174722,4053965402&fm=253&fmt=auto&app=120&f=JPEG?w=800&h=800"));

            judgmentItems.add(new DataModel(
                    "做判断题有那些技巧？",
                    "tab3/10.txt",
                    "https://img0.baidu.com/it/u=4169663348,3769681339&fm=253&fmt=auto&app=120&f=JPEG?w=802&h=500"));

            judgmentItems.add(new DataModel(
                    "阅读理解推理判断题解题技巧归纳",
                    "tab3/11.txt",
                    "https://img1.baidu.com/it/u=3840473512,1088605131&fm=253&fmt=auto&app=120&f=JPEG?w=1080&h=746"));

            judgmentItems.add(new DataModel(
                    "小学数学判断题解题方法",
                    "tab3/12.txt",
                    "https://img2.baidu.com/it/u=3623117609,998426240&fm=253&fmt=auto&app=120&f=PNG?w=608&h=608"));
        }
        return judgmentItems;
    }

    /**
     * 获取解答题部分的数据列表
     *
     * @return 解答题部分的数据列表
     */
    public static List<DataModel> getAnswerItems() {
        // Answer entries take paths tab3/13.txt to tab3/16.txt.
        if (answerItems.isEmpty()) {
            answerItems.add(new DataModel(
                    "数学答题技巧曝光",
                    "tab3/13.txt",
                    "https://img2.baidu.com/it/u=3522506619,1008035527&fm=253&fmt=auto&app=138&f=JPEG?w=889&h=500"));

            answerItems.add(new DataModel(
                    "解答题的几种技巧",
                    "tab3/14.txt",
                    "https://img1.baidu.com/it/u=4085918845,3537259518&fm=253&fmt=auto&app=138&f=PNG?w=500&h=500"));

            answerItems.add(new DataModel(
                    "各题型技巧详解",
                    "tab3/15.txt",
                    "https://img0.baidu.com/it/u=2097144043,313734704&fm=253&fmt=auto&app=138&f=JPEG?w=281&h=499"));

            answerItems.add(new DataModel(
                    "解题技巧有哪些？",
                    "tab3/16.txt",
                    "https://img2.baidu.com/it/u=1377862592,1443262750&fm=253&fmt=auto&app=138&f=JPEG?w=640&h=400"));
        }
        return answerItems;
    }

    /**
     * 获取证明题部分的数据列表
     *
     * @return 证明题部分的数据列表
     */
    public static List<DataModel> getProofItems() {
        // Proof entries take the last four paths, tab3/17.txt to tab3/20.txt; the third entry's
        // title is the same text as the proof section title set in getProblemSolvingSections.
        if (proofItems.isEmpty()) {
            proofItems.add(new DataModel(
                    "七年级数学证明题技巧总结",
                    "tab3/17.txt",
                    "https://img1.baidu.com/it/u=3375546953,398529165&fm=253&fmt=auto&app=120&f=JPEG?w=698&h=411"));

            proofItems.add(new DataModel(
                    "初中数学几何基础证明题方法和技巧总汇",
                    "tab3/18.txt",
                    "https://img0.baidu.com/it/u=3010755214,1622976716&fm=253&fmt=auto&app=138&f=JPEG?w=281&h=499"));

            proofItems.add(new DataModel(
                    "证明题解题与思路",
                    "tab3/19.txt",
                    "https://img1.baidu.com/it/u=2215325986,3158345397&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=889"));

            proofItems.add(new DataModel(
                    "高数证明题的解题技巧",
                    "tab3/20.txt",
                    "https://img2.baidu.com/it/u=1346969968,4088784102&fm=253&fmt=auto&app=120&f=JPEG?w=1026&h=683"));
        }
        // Returns the shared proof list, the last of the five passed to getProblemSolvingSections.
        return proofItems;
    }

}
