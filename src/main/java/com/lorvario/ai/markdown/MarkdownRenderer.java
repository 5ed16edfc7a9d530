/*
 * Configures Markwon renderers and rewrites LaTeX delimiters in text before it is rendered. One
 * eagerly created instance holds two lazily built Markwon objects that share the plugin chain from
 * createBuilder; the full one also supports tables. preprocess runs the delimiter converters in a
 * fixed order, so single-dollar, \[ \] and \( \) formulas all end up as $$ pairs, the form the
 * LaTeX plugin parses both inline and as blocks. The remaining methods return fixed sample texts
 * covering Markdown, HTML task lists, formulas and a chemistry answer.
 */
package com.lorvario.ai.markdown;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.Target;
import com.common.base.init.AppConfigStore;

import app.text.DefaultTextFormatter;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.Markwon;
import io.noties.markwon.ext.latex.JLatexMathPlugin;
import io.noties.markwon.ext.tasklist.TaskListPlugin;
import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.inlineparser.MarkwonInlineParserPlugin;
import io.noties.markwon.SoftBreakAddsNewLinePlugin;

import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MarkdownRenderer {

    /**
     * Created when the class loads; every caller shares it and therefore shares the two cached
     * Markwon fields below.
     */
    private static final MarkdownRenderer instance = new MarkdownRenderer();

    /**
     * Null until the first getBasicMarkwon call, then reused; built without table support.
     */
    Markwon basicMarkwon;
    /**
     * Null until the first getFullMarkwon call, then reused; built with TablePlugin.
     */
    Markwon fullMarkwon;

    public static MarkdownRenderer getInstance() {
        return instance;
    }

    /**
     * Assembles the plugin chain used by both cached instances; includeTables only appends
     * TablePlugin at the end. Each call reads the context from AppConfigStore and, through
     * configureLatex, creates a new thread pool, so each getter creates one pool the first time it
     * runs.
     */
    private Markwon.Builder createBuilder(boolean includeTables) {
        Markwon.Builder builder = Markwon.builder(AppConfigStore.getInstance().getContext());
        builder.usePlugin(SoftBreakAddsNewLinePlugin.create())
                .usePlugin(
                        new AbstractMarkwonPlugin() {
                            @Override
                            public void configureTheme(@NonNull io.noties.markwon.core.MarkwonTheme.Builder builder) {
                                // A break height of 0 draws no rule under headings; the six
                                // multipliers scale h1 to h6, with h5 and h6 at body size.
                                builder.headingBreakHeight(0)
                                        .headingTextSizeMultipliers(new float[]{1.28f, 1.21f, 1.14f, 1.07f, 1.0f, 1.0f})
                                        .linkColor(Color.parseColor("#00C2CC"))
                                        .codeBackgroundColor(Color.parseColor("#F1F9FF"))
                                        .codeTextColor(Color.parseColor("#556A9C"))
                                        .codeBlockBackgroundColor(Color.parseColor("#E8F5FF"))
                                        .codeBlockTextColor(Color.parseColor("#556A9C"));
                            }
                        })
                .usePlugin(SoftBreakAddsNewLinePlugin.create())
                .usePlugin(io.noties.markwon.ext.strikethrough.StrikethroughPlugin.create())
                .usePlugin(io.noties.markwon.image.glide.GlideImagesPlugin.create(AppConfigStore.getInstance().getContext()))
                .usePlugin(io.noties.markwon.image.glide.GlideImagesPlugin.create(Glide.with(AppConfigStore.getInstance().getContext())))
                .usePlugin(io.noties.markwon.image.glide.GlideImagesPlugin.create(
                        new io.noties.markwon.image.glide.GlideImagesPlugin.GlideStore() {
                            // Images are loaded through the application-context Glide manager
                            // using the destination URL from the Markdown, and cancel clears the
                            // same target when Markwon drops the drawable.
                            @Override
                            public void cancel(@NonNull Target<?> target) {
                                Glide.with(AppConfigStore.getInstance().getContext()).clear(target);
                            }

                            @Override
                            @NonNull
                            public RequestBuilder<Drawable> load(
                                    @NonNull io.noties.markwon.image.AsyncDrawable drawable) {
                                return Glide.with(AppConfigStore.getInstance().getContext())
                                        .load(drawable.getDestination());
                            }
                        }))
                .usePlugin(
                        new AbstractMarkwonPlugin() {
                            @Override
                            public void configureConfiguration(@NonNull MarkwonConfiguration.Builder builder) {
                                // Every link tap in rendered text goes to LinkClickHandler, and
                                // code blocks are passed to DefaultTextFormatter for highlighting.
                                builder.linkResolver(new LinkClickHandler())
                                        .syntaxHighlight(new DefaultTextFormatter());
                            }
                        })
                .usePlugin(io.noties.markwon.html.HtmlPlugin.create(MarkdownRenderer::configureHtml))
                .usePlugin(TaskListPlugin.create(Color.parseColor("#92949F"), Color.parseColor("#333333"), Color.parseColor("#00C2CC")))
                .usePlugin(MarkwonInlineParserPlugin.create())
                .usePlugin(JLatexMathPlugin.create(36f, MarkdownRenderer::configureLatex));
        // Only the full instance registers tables, so pipe tables stay plain paragraph text in the
        // basic one.
        if (includeTables) {
            builder.usePlugin(io.noties.markwon.ext.tables.TablePlugin.create(AppConfigStore.getInstance().getContext()));
        }
        return builder;
    }

    private static void configureHtml(io.noties.markwon.html.HtmlPlugin html) {
        // Accepts tags that are opened but never closed in the input HTML.
        html.allowNonClosedTags(true);
    }

    private static void configureLatex(JLatexMathPlugin.Builder latex) {
        // Enabling inlines makes a $$…$$ pair inside a line render as an inline formula, which is
        // why preprocess rewrites the other delimiter styles into $$ pairs.
        latex.inlinesEnabled(true);
        // Together with blocksEnabled this turns on display blocks that open and close with $$
        // lines.
        latex.blocksLegacy(true);
        latex.blocksEnabled(true);
        // Parse failures go to errorDrawable, whose null result means nothing is drawn in place of
        // the failed formula.
        latex.errorHandler((latexStr, exception) -> errorDrawable(latexStr, exception));
        // Formulas are rendered on a cached thread pool rather than the caller's thread; each
        // built instance gets its own pool.
        latex.executorService(Executors.newCachedThreadPool());
    }

    // 公式渲染失败时不显示占位图
    private static Drawable errorDrawable(String latex, Throwable ex) {
        return null;
    }

    /**
     * Applies the rewrites in a fixed order: strip indentation, turn single $ into $$ (only when
     * the text contains $), turn \[ \] and \( \) into $$, then collapse $$$ back to $$. Null or
     * empty input is returned unchanged.
     */
    public String preprocess(String markdown) {
        if (!TextUtils.isEmpty(markdown)) {
            String processed = stripLeadingIndent(markdown);
            // Testing the original text is equivalent to testing the stripped one, since stripping
            // only removes spaces and tabs.
            if (markdown.contains("$")) {
                processed = convertInlineLatex(processed);
            }
            processed = convertBracketLatex(processed);
            processed = convertParenLatex(processed);
            // Must run after convertInlineLatex: that step turns '$$x$$' into '$$$x$$$', because
            // the second $ of the opener and the last $ of the closer each pass its lookahead, and
            // this call restores '$$x$$'.
            processed = normalizeLatexDelimiters(processed);
            return processed;
        }

        return markdown;
    }

    /**
     * MULTILINE makes ^ match at every line start, so each line loses its leading spaces and tabs,
     * e.g. '   $$ a $$' becomes '$$ a $$'; formula lines indented under list items, as in
     * getChemistryText, start at column zero.
     */
    public static String stripLeadingIndent(String markdown) {
        Pattern pattern = Pattern.compile("^[ \\t]+", Pattern.MULTILINE);

        Matcher matcher = pattern.matcher(markdown);

        // 替换所有匹配为空
        return matcher.replaceAll("");
    }

    /**
     * Rewrites each \[…\] as $$…$$, e.g. '\[a+b\]' becomes '$$a+b$$'. The lazy group stops at the
     * first closing \], and because . does not match line breaks, a pair split across lines is
     * left as is. Any exception returns the input unchanged.
     */
    public static String convertBracketLatex(String input) {
        try {
            Pattern pattern = Pattern.compile("\\\\\\[(.*?)\\\\\\]");

            Matcher matcher = pattern.matcher(input);

            StringBuilder result = new StringBuilder();
            int lastEnd = 0;

            while (matcher.find()) {
                // Copies the untouched text between the previous match and this one before
                // appending the rewritten formula.
                result.append(input, lastEnd, matcher.start());
                result.append("$$").append(matcher.group(1)).append("$$");
                lastEnd = matcher.end();
            }
            // Appends the tail after the last match; with no match at all this is the whole input.
            result.append(input.substring(lastEnd));

            return result.toString();
        } catch (Exception e) {
        }
        return input;
    }

    /**
     * Same rewrite for \(…\), e.g. '\(x^2\)' becomes '$$x^2$$', so parenthesis formulas also
     * render through the $$ inline syntax rather than as literal text. Any exception returns the
     * input unchanged.
     */
    public static String convertParenLatex(String input) {
        try {
            Pattern pattern = Pattern.compile("\\\\\\((.*?)\\\\\\)");

            Matcher matcher = pattern.matcher(input);

            StringBuilder result = new StringBuilder();
            int lastEnd = 0;
            while (matcher.find()) {
                result.append(input, lastEnd, matcher.start());
                // 提取 \( \) 中间的内容，并用 $$ $$ 包裹
                result.append("$$").append(matcher.group(1)).append("$$");
                lastEnd = matcher.end();
            }
            result.append(input.substring(lastEnd));
            return result.toString();
        } catch (Exception e) {
        }
        return input;
    }

    /**
     * Built on first call and reused afterwards; pipe tables are not parsed by this instance.
     */
    public Markwon getBasicMarkwon() {
        if (basicMarkwon == null) {
            basicMarkwon = createBuilder(false).build();
        }
        return basicMarkwon;
    }

    /**
     * Same lazy caching as getBasicMarkwon, but built with TablePlugin added.
     */
    public Markwon getFullMarkwon() {
        if (fullMarkwon == null) {
            fullMarkwon = createBuilder(true).build();
        }
        return fullMarkwon;
    }

    /**
     * Exercises most enabled syntax: headings, emphasis, strikethrough, quote, both list kinds, a
     * link, a Glide-loaded image, a pipe table and code. The table renders as a table only with
     * getFullMarkwon.
     */
    public String getSampleMarkdown() {
        return "以下是一个包含常见 Markdown 格式的文本示例：\n" +
                "\n" +
                "# 一级标题\n" +
                "\n" +
                "## 二级标题\n" +
                "\n" +
                "### 三级标题\n" +
                "\n" +
                "**这是一段加粗的文字**\n" +
                "\n" +
                "*这是一段斜体的文字*\n" +
                "\n" +
                "~~这是一段删除线的文字~~\n" +
                "\n" +
                "> 这是一段引用的文字\n" +
                "\n" +
                "- 这是一个无序列表项 1\n" +
                "- 这是一个无序列表项 2\n" +
                "\n" +
                "1. 这是一个有序列表项 1\n" +
                "2. 这是一个有序列表项 2\n" +
                "\n" +
                "[这是一个链接](https://www.example.com)\n" +
                "\n" +
                "![海边美景](https://img-s-msn-com.akamaized.net/tenant/amp/entityid/BB1qKBdk.img?w=768&h=481&m=6&x=246&y=201&s=108&d=108)\n" +
                "\n" +
                "# 水果价格表\n" +
                "\n" +
                "| 水果 | 价格（元/斤） | 产地 |\n" +
                "| ---- | -------------- | ---- |\n" +
                "| 苹果 | 5 | 山东 |\n" +
                "| 香蕉 | 3 | 海南 |\n" +
                "| 橙子 | 4 | 江西 |\n" +
                "| 草莓 | 10 | 辽宁 |\n" +
                "\n" +
                "`这是一段代码`\n" +
                "\n" +
                "```python\n" +
                "def hello_world():\n" +
                "    print(\"Hello, World!\")\n" +
                "```\n" +
                "\n" +
                "---\n" +
                "\n" +
                "这是一段普通的文本，没有特殊格式。 可以通过 Markdown 为文本增添丰富的样式和结构，使其更具可读性和逻辑性。";
    }

    /**
     * The same kind of checklist written as raw HTML checkbox inputs instead of Markdown task-list
     * syntax.
     */
    public String getTaskListHtml() {
        return "<ul>\n" +
                "  <li><input type=\"checkbox\" checked> 完成任务 1</li>\n" +
                "  <li><input type=\"checkbox\"> 完成任务 2</li>\n" +
                "  <li><input type=\"checkbox\"> 完成任务 3</li>\n" +
                "</ul>";
    }

    /**
     * Mixes display blocks on their own $$ lines with \( \) formulas wrapped in $$, and covers
     * matrix, cases, align, aligned and gather environments.
     */
    public String getLatexSample() {
        return "Euler's identity is $$\\( e^{i\\pi} + 1 = 0 \\).$$\n" +
                "\n" +
                "\n" +
                "The quadratic formula is:\n" +
                "\n" +
                "$$ x = \\frac{-b \\pm \\sqrt{b^2 - 4ac}}{2a} $$\n" +
                "\n" +
                "- 上标: $$\\( x^2 \\)$$\n" +
                "- 下标: $$\\( x_1 \\)$$\n" +
                "- 多个字符的上标和下标: $$\\( x^{10} \\) 和 \\( x_{10} \\)$$\n" +
                "\n" +
                "- 分数: $$\\( \\frac{a}{b} \\)$$\n" +
                "\n" +
                "- 平方根: $$\\( \\sqrt{x} \\)$$\n" +
                "- 其他根: $$\\( \\sqrt[n]{x} \\)$$\n" +
                "\n" +
                "- 求和: $$\\( \\sum_{i=1}^{n} i \\)$$\n" +
                "- 积分:$$ \\( \\int_{a}^{b} f(x) \\, dx \\)$$\n" +
                "\n" +
                "- 矩阵:\n" +
                "$$\n" +
                "\\begin{pmatrix}\n" +
                "a & b \\\\\n" +
                "c & d\n" +
                "\\end{pmatrix}\n" +
                "$$\n" +
                "\n" +
                "- 方程组:\n" +
                "$$\n" +
                "\\begin{cases}x + y = 1 \\\\x - y = 3\n" +
                "\\end{cases}$$\n" +
                "\n" +
                "- 多行公式:\n" +
                "$$\n" +
                "\\begin{align}\n" +
                "a &= b + c \\\\\n" +
                "d &= e + f\\\\\n" +
                "g &= h \\times i" +
                "\\end{align}\n" +
                "$$\n" +
                "\n" +
                "- 带条件的公式:\n" +
                "$$\n" +
                "f(n) =\n" +
                "\\begin{cases}\n" +
                "n/2 & \\text{if } n \\text{ is even} \\\\\n" +
                "3n+1 & \\text{if } n \\text{ is odd}\n" +
                "\\end{cases}$$\n" +
                "\n" +
                "$$\n" +
                "\\begin{cases}\n" +
                "a_{11}x + a_{12}y = b_{1}\\\\\n" +
                "a_{21}x + a_{22}y = b_{2}\n" +
                "\\end{cases}\n" +
                "$$\n" +
                "\n" +
                "$$\n" +
                "\\begin{aligned}\n" +
                "\\int_{a}^{b}f(x)dx&=\\lim_{n\\rightarrow\\infty}\\sum_{i = 1}^{n}f(x_{i})\\Delta x\\\\\n" +
                "&=\\lim_{n\\rightarrow\\infty}\\left(f(x_{1})\\Delta x + f(x_{2})\\Delta x+\\cdots+f(x_{n})\\Delta x\\right)\n" +
                "\\end{aligned}\n" +
                "$$\n" +
                "\n" +
                "$$\n" +
                "\\begin{gather}\n" +
                "\\sin^{2}\\theta+\\cos^{2}\\theta = 1\\\\\n" +
                "\\lim_{x\\rightarrow0}\\frac{\\sin x}{x}=1\n" +
                "\\end{gather}\n" +
                "$$\n" +
                "";
    }

    /**
     * Its $$ formulas sit indented under ordered list items, the layout that stripLeadingIndent
     * flattens in preprocess.
     */
    public String getChemistryText() {
        return "过氧化钠（Na₂O₂）与水反应是一个非常有趣的化学反应，它不仅释放出氧气，还产生大量的热量。这个反应可以分为以下几个步骤：\n" +
                "\n" +
                "1. **初始反应**：过氧化钠与水接触时，首先会发生以下反应，生成氢氧化钠（NaOH）和氧气（O₂）：\n" +
                "   $$ Na₂O₂ + H₂O \\rightarrow 2NaOH + \\frac{1}{2}O₂ $$\n" +
                "\n" +
                "2. **进一步反应**：生成的氢氧化钠（NaOH）会与剩余的过氧化钠继续反应，生成更多的氧气和更多的氢氧化钠：\n" +
                "   $$ Na₂O₂ + 2NaOH \\rightarrow 2Na₂O + H₂O + O₂ $$\n" +
                "\n" +
                "3. **最终反应**：最终，过氧化钠与水反应完全，生成的氢氧化钠和氧气的总量如下：\n" +
                "   $$ 2Na₂O₂ + 2H₂O \\rightarrow 4NaOH + O₂ $$\n" +
                "\n" +
                "这个反应是一个典型的氧化还原反应，其中过氧化钠被还原成氢氧化钠，水被氧化成氧气。反应过程中释放出的热量可以被感觉到，同时产生的氧气可以被点燃，显示出明显的化学反应现象。\n" +
                "\n" +
                "这个反应不仅在实验室中被研究，还在某些特殊的工业应用中被利用，例如在某些电池技术中。";
    }

    /**
     * The '- [x]' and '- [ ]' items are what TaskListPlugin turns into checked and unchecked
     * boxes, including items nested under ordered entries.
     */
    public String getTaskListSample() {
        return "# 我的任务清单\n" +
                "\n" +
                "## 待办事项\n" +
                "\n" +
                "- [x] 完成任务 1\n" +
                "- [ ] 完成任务 2\n" +
                "- [ ] 完成任务 3\n" +
                "\n" +
                "## 项目计划\n" +
                "\n" +
                "1. **阶段 1**\n" +
                "   - [x] 设计\n" +
                "   - [ ] 开发\n" +
                "   - [ ] 测试\n" +
                "\n" +
                "2. **阶段 2**\n" +
                "   - [ ] 部署\n" +
                "   - [ ] 用户培训\n" +
                "   - [ ] 维护\n" +
                "\n" +
                "## 备注\n" +
                "\n" +
                "- 请确保所有任务按时完成。\n" +
                "- 如果遇到问题，请及时沟通";
    }

    /**
     * Rewrites single-dollar pairs as $$ pairs, e.g. 'a $x$ b' becomes 'a $$x$$ b'. A $ only
     * matches when the next character is not $, and . stops at line breaks, so a line holding only
     * '$$' that opens a display block finds no partner and stays untouched. Any exception returns
     * the input unchanged.
     */
    public String convertInlineLatex(String input) {
        try {
            // 这个正则表达式的含义是：
            // \$(?!\$)  - 匹配一个后面不跟 $ 的 $ 符号
            // (.*?)     - 非贪婪捕获中间内容，作为公式内容
            // \$(?!\$)  - 匹配结束的 $ 符号，其后同样不跟 $
            Pattern pattern = Pattern.compile("\\$(?!\\$)(.*?)\\$(?!\\$)");

            Matcher matcher = pattern.matcher(input);

            StringBuilder result = new StringBuilder();
            int lastEnd = 0;

            while (matcher.find()) {
                result.append(input, lastEnd, matcher.start());
                result.append("$$").append(matcher.group(1)).append("$$");
                lastEnd = matcher.end();
            }
            result.append(input.substring(lastEnd));

            return result.toString();
        } catch (Exception e) {
        }
        return input;
    }

    /**
     * The lazy group pairs each $$$ with the nearest following $$$ on the same line, and the text
     * between them is kept unchanged as the formula body. Any exception returns the input
     * unchanged.
     */
    public String normalizeLatexDelimiters(String input) {
        try {
            //  把 $$$...$$$ 包裹的表达式改为 $$...$$
            Pattern pattern = Pattern.compile("\\$\\$\\$(.*?)\\$\\$\\$");

            Matcher matcher = pattern.matcher(input);

            // 创建结果字符串
            StringBuilder result = new StringBuilder();
            int lastEnd = 0;

            while (matcher.find()) {
                result.append(input, lastEnd, matcher.start());
                result.append("$$").append(matcher.group(1)).append("$$");
                lastEnd = matcher.end();
            }

            // 添加最后一段未处理的文本
            result.append(input.substring(lastEnd));

            return result.toString();
        } catch (Exception e) {
        }

        return input;
    }
}
